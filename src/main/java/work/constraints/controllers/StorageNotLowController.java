/*
 * Judges the storage-not-low constraint from the shared storage tracker, whose Boolean becomes
 * false on a storage-low broadcast and true again on storage OK.
 */
package work.constraints.controllers;

import android.content.Context;

import work.constraints.TaskExecutor;
import work.constraints.WorkSpec;
import work.constraints.trackers.ConstraintTracker;

/**
 * Controller of the storage-not-low constraint.
 */
public final class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTracker.storageNotLow(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresStorageNotLow;
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // The tracker's reader maps a null intent to true, so with no sticky storage broadcast
        // this constraint starts as met rather than unknown.
        return !value;
    }
}
