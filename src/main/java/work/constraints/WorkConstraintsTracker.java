package work.constraints;

import android.content.Context;

import d1.e_2;
import d1.f;
import d1.g_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import x0.h_2;

/**
 * Tracks the constraint controllers and tells whether work is still constrained.
 */
public final class WorkConstraintsTracker implements d1.c_2.a_2 {

    public static final String TAG = h_2.e("WorkConstraintsTracker");

    public final d1.c_2<?>[] controllers;
    public final ConstraintsCallback callback;
    public final Object lock;

    public WorkConstraintsTracker(Context context,
                                  j1.a_2 taskExecutor,
                                  ConstraintsCallback callback) {
        // Every controller receives the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        controllers = new d1.c_2<?>[]{
                new d1.a_2(appContext, taskExecutor),
                new d1.b_2(appContext, taskExecutor),
                new d1.h_2(appContext, taskExecutor),
                new d1.d_2(appContext, taskExecutor),
                new g_2(appContext, taskExecutor),
                new f(appContext, taskExecutor),
                new e_2(appContext, taskExecutor),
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
            for (d1.c_2 controller : controllers) {
                // The field check keeps e from being called again on a controller whose d is
                // already null.
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }

            // 2. Calculate state now that all controllers have unsubscribed listening.
            for (d1.c_2<?> controller : controllers) {
                controller.d(workSpecs);
            }

            // 3. Add listeners for all controllers.
            for (d1.c_2 controller : controllers) {
                // Skips controllers whose d is already this tracker, so repeated replace calls do
                // not call e again for the same tracker.
                if (controller.d != this) {
                    controller.d = this;
                    controller.e(this, controller.b);
                }
            }
        }
    }

    /**
     * Resets all of the constraint trackers.
     */
    public void reset() {
        synchronized (lock) {
            for (d1.c_2 controller : controllers) {
                // Controllers with nothing in a are skipped, so only those cleared here are
                // removed from their tracker.
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    // Stop the tracker once its last controller is gone
                    e1.d_2 tracker = controller.c;
                    // Locking on tracker.c keeps the remove and the isEmpty check in one step, so
                    // tracker.d() runs once, for the last controller removed.
                    synchronized (tracker.c) {
                        if (tracker.d.remove(controller) && tracker.d.isEmpty()) {
                            tracker.d();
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
    public void a(List<String> workSpecIds) {
        synchronized (lock) {
            ArrayList<String> unconstrained = new ArrayList<String>();
            for (String workSpecId : workSpecIds) {
                if (canSchedule(workSpecId)) {
                    h_2.c().a(TAG, String.format("Constraints met for %s", workSpecId));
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
    public void b(List<String> workSpecIds) {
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
            for (d1.c_2 controller : controllers) {
                // The id is blocked only when b is non-null, c(b) is true and a contains the id;
                // the first such controller is logged and wins.
                if (controller.b != null && controller.c(controller.b) &&
                        controller.a.contains(workSpecId)) {
                    h_2.c()
                            .a(TAG, String.format("Work %s constrained by %s", workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            // Also true when no controller holds any state yet.
            return true;
        }
    }
}
