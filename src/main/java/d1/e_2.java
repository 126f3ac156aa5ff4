package d1;

import android.content.Context;

import work.constraints.WorkSpec;

/**
 * Controller of the metered-network constraint.
 */
public final class e_2 extends c_2<e1.d_2.Network> {

    public e_2(Context context, j1.a_2 taskExecutor) {
        super(e1.d_2.network(context, taskExecutor));
    }

    @Override
    public boolean b(WorkSpec workSpec) {
        return workSpec.networkType == WorkSpec.NetworkType.METERED;
    }

    @Override
    public boolean c(e1.d_2.Network value) {
        return !value.connected() || !value.metered();
    }
}
