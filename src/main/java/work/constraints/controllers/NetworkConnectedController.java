/*
 * Marks work that asks for a CONNECTED network as constrained whenever the shared network
 * tracker's active network is not connected; metering and roaming play no part here.
 */
package work.constraints.controllers;

import android.content.Context;

import work.constraints.TaskExecutor;
import work.constraints.WorkSpec;
import work.constraints.trackers.ConstraintTracker;

/**
 * Controller of the network-connected constraint.
 */
public final class NetworkConnectedController extends ConstraintController<ConstraintTracker.Network> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTracker.network(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.networkType == WorkSpec.NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(ConstraintTracker.Network value) {
        // A Network with connected false, whether the active network info was null or
        // disconnected, gives true and so reports the work not met.
        return !value.connected();
    }
}
