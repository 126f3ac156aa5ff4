package work.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import work.constraints.controllers.BatteryChargingController;
import work.constraints.controllers.BatteryNotLowController;
import work.constraints.controllers.ConstraintController;
import work.constraints.controllers.NetworkConnectedController;
import work.constraints.controllers.NetworkMeteredController;
import work.constraints.controllers.NetworkNotRoamingController;
import work.constraints.controllers.NetworkUnmeteredController;
import work.constraints.controllers.StorageNotLowController;
import work.constraints.trackers.ConstraintTracker;

/**
 * Tracks the constraint controllers and tells whether work is still constrained.
 */
public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final ConstraintController<?>[] controllers;
    public final ConstraintsCallback callback;
    public final Object lock;

    public WorkConstraintsTracker(Context context,
                                  TaskExecutor taskExecutor,
                                  ConstraintsCallback callback) {
        // Every controller receives the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        controllers = new ConstraintController<?>[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
        };
        lock = new Object();
    }

    /**
     * Replaces the work tracked by all controllers.
     *
     * @param workSpecs the work to track.
     */
    public void replace(Collection workSpecs) {
        // All three passes run under lock, so canSchedule and reset never see a half-replaced set
        // of controllers.
        synchronized (lock) {
            // 1. Remove this tracker as listener from all controllers.
            for (ConstraintController controller : controllers) {
                // The field check keeps updateCallback from being called again once callback is
                // already null.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }

            // 2. Calculate state now that all controllers have unsubscribed listening.
            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }

            // 3. Add listeners for all controllers.
            for (ConstraintController controller : controllers) {
                // Skips controllers whose callback is already this tracker, so repeated replace
                // calls do not call updateCallback again for the same tracker.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Resets all of the constraint trackers.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Controllers with no matching ids are skipped, so only those cleared here are
                // removed from their tracker.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    // Stop the tracker once its last controller is gone
                    ConstraintTracker tracker = controller.tracker;
                    // Locking on tracker.lock keeps the remove and the isEmpty check in one step,
                    // so tracker.stopTracking() runs once, for the last controller removed.
                    synchronized (tracker.lock) {
                        if (tracker.listeners.remove(controller) && tracker.listeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the ids that are now unconstrained and that canSchedule allows to the callback.
     */
    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            ArrayList<String> unconstrained = new ArrayList<String>();
            for (String workSpecId : workSpecIds) {
                if (canSchedule(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    unconstrained.add(workSpecId);
                }
            }
            callback.replaceWorkSpecs(unconstrained);
        }
    }

    /**
     * Hands the ids that are now constrained to the callback.
     */
    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            callback.onConstraintChanged(workSpecIds);
        }
    }

    /**
     * @param workSpecId The id to check
     * @return {@code true} if no controller constrains the work.
     */
    public boolean canSchedule(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // The id is blocked only when currentValue is non-null, isConstrained(currentValue)
                // is true and matchingWorkSpecIds contains the id;
                // the first such controller is logged and wins.
                if (controller.currentValue != null && controller.isConstrained(controller.currentValue) &&
                        controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get()
                            .debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            // Also true when no controller holds any state yet.
            return true;
        }
    }
}
