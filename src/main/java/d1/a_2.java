package d1;

import android.content.Context;

import work.constraints.WorkSpec;

/**
 * Controller of the device-charging constraint.
 */
public final class a_2 extends c_2<Boolean> {

    public a_2(Context context, j1.a_2 taskExecutor) {
        super(e1.d_2.charging(context, taskExecutor));
    }

    @Override
    public boolean b(WorkSpec workSpec) {
        return workSpec.requiresCharging;
    }

    @Override
    public boolean c(Boolean value) {
        return !value;
    }
}
