package d1;

import android.content.Context;

import work.constraints.WorkSpec;

/**
 * Controller of the storage-not-low constraint.
 */
public final class h_2 extends c_2<Boolean> {

    public h_2(Context context, j1.a_2 taskExecutor) {
        super(e1.d_2.storageNotLow(context, taskExecutor));
    }

    @Override
    public boolean b(WorkSpec workSpec) {
        return workSpec.requiresStorageNotLow;
    }

    @Override
    public boolean c(Boolean value) {
        return !value;
    }
}
