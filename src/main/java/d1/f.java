package d1;

import android.content.Context;

import work.constraints.WorkSpec;

/**
 * Controller of the network-not-roaming constraint.
 */
public final class f extends c_2<e1.d_2.Network> {

    public f(Context context, j1.a_2 taskExecutor) {
        super(e1.d_2.network(context, taskExecutor));
    }

    @Override
    public boolean b(WorkSpec workSpec) {
        return workSpec.networkType == WorkSpec.NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean c(e1.d_2.Network value) {
        return !value.connected() || value.roaming();
    }
}
