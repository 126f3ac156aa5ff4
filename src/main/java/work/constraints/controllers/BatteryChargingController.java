/*
 * Judges the charging constraint from the shared charging tracker's Boolean, which is true when
 * the battery broadcast reports a nonzero plugged value.
 */
package work.constraints.controllers;

import android.content.Context;

import work.constraints.TaskExecutor;
import work.constraints.WorkSpec;
import work.constraints.trackers.ConstraintTracker;

/**
 * Controller of the device-charging constraint.
 */
public final class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTracker.charging(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresCharging;
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // updateCallback checks for null before calling here, so a value still unknown before the
        // first broadcast never reaches this unboxing.
        return !value;
    }
}
