/*
 * Covers work whose network type is NOT_ROAMING; the shared network tracker's state meets it only
 * when the active network is connected and not roaming.
 */
package work.constraints.controllers;

import android.content.Context;

import work.constraints.TaskExecutor;
import work.constraints.WorkSpec;
import work.constraints.trackers.ConstraintTracker;

/**
 * Controller of the network-not-roaming constraint.
 */
public final class NetworkNotRoamingController extends ConstraintController<ConstraintTracker.Network> {

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTracker.network(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.networkType == WorkSpec.NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(ConstraintTracker.Network value) {
        // Example: Network(true, true, true) is constrained because of roaming, while
        // Network(true, true, false) is met whatever the metering is.
        return !value.connected() || value.roaming();
    }
}
