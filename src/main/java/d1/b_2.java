package d1;

import android.content.Context;

import work.constraints.WorkSpec;

/**
 * Controller of the battery-not-low constraint.
 */
public final class b_2 extends c_2<Boolean> {

    public b_2(Context context, j1.a_2 taskExecutor) {
        super(e1.d_2.batteryNotLow(context, taskExecutor));
    }

    @Override
    public boolean b(WorkSpec workSpec) {
        return workSpec.requiresBatteryNotLow;
    }

    @Override
    public boolean c(Boolean value) {
        return !value;
    }
}
