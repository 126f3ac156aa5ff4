/*
 * Judges the battery-not-low constraint from the shared tracker's Boolean, which is true above 15
 * % of the scale or when the battery status is unknown.
 */
package work.constraints.controllers;

import android.content.Context;

import work.constraints.TaskExecutor;
import work.constraints.WorkSpec;
import work.constraints.trackers.ConstraintTracker;

/**
 * Controller of the battery-not-low constraint.
 */
public final class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTracker.batteryNotLow(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresBatteryNotLow;
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // False from the tracker means a low battery, so the matching work is reported not met;
        // null is caught earlier in updateCallback.
        return !value;
    }
}
