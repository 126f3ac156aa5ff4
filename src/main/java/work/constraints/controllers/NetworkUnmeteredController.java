/*
 * Covers work whose network type is UNMETERED; the shared network tracker's state meets it only
 * when the active network is connected and not metered.
 */
package work.constraints.controllers;

import android.content.Context;

import work.constraints.TaskExecutor;
import work.constraints.WorkSpec;
import work.constraints.trackers.ConstraintTracker;

/**
 * Controller of the unmetered-network constraint.
 */
public final class NetworkUnmeteredController extends ConstraintController<ConstraintTracker.Network> {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTracker.network(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.networkType == WorkSpec.NetworkType.UNMETERED;
    }

    @Override
    public boolean isConstrained(ConstraintTracker.Network value) {
        // Example: Network(true, false, false) is met; Network(true, true, false), or any Network
        // with connected false, is constrained.
        return !value.connected() || value.metered();
    }
}
