package d1;

import android.content.Context;

import work.constraints.WorkSpec;

/**
 * Controller of the network-connected constraint.
 */
public final class d_2 extends c_2<e1.d_2.Network> {

    public d_2(Context context, j1.a_2 taskExecutor) {
        super(e1.d_2.network(context, taskExecutor));
    }

    @Override
    public boolean b(WorkSpec workSpec) {
        return workSpec.networkType == WorkSpec.NetworkType.CONNECTED;
    }

    @Override
    public boolean c(e1.d_2.Network value) {
        return !value.connected();
    }
}
