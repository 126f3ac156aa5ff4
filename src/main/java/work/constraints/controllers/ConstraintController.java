package work.constraints.controllers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import work.constraints.WorkSpec;
import work.constraints.trackers.ConstraintTracker;

/**
 * Controller of one constraint: knows which tracked work asks for it and judges its tracker's
 * values.
 *
 * @param <T> the tracker's value class
 */
public abstract class ConstraintController<T> {
    /**
     * Ids of the tracked work that asks for this constraint.
     */
    public final List<String> matchingWorkSpecIds = new ArrayList<String>();
    /**
     * The last value the tracker reported; null until one is known.
     */
    public T currentValue;
    public final ConstraintTracker<T> tracker;
    /**
     * May be null. Values still update currentValue but are not reported.
     */
    public OnConstraintUpdatedCallback callback;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Whether the work asks for this constraint.
     */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /**
     * Whether the value leaves the constraint unmet.
     */
    public abstract boolean isConstrained(T value);

    /**
     * Called by the tracker with a new value.
     */
    public void onConstraintChanged(T value) {
        // Kept so that replace can report the last value without asking the tracker again.
        currentValue = value;
        updateCallback(callback, currentValue);
    }

    /**
     * Takes the work to track; the controller is in its tracker only while some of it asks for
     * this constraint.
     */
    public void replace(Collection<WorkSpec> workSpecs) {
        // Cleared first, so ids of work that is no longer passed in are dropped.
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            // Removing a controller that is not listening does nothing. The last one to leave
            // stops the shared tracker.
            tracker.removeListener(this);
        } else {
            // A new listener is told the tracker's state at once, so its callback may fire before
            // the report below.
            tracker.addListener(this);
        }
        updateCallback(callback, currentValue);
    }

    /**
     * Tells the listener whether the tracked work is constrained; an unknown value counts as
     * constrained.
     */
    public void updateCallback(OnConstraintUpdatedCallback listener, T value) {
        // Nothing is reported while no work asks for this constraint or no callback is set.
        if (matchingWorkSpecIds.isEmpty() || listener == null) {
            return;
        }
        if (value == null || isConstrained(value)) {
            // The ids are copied so that a later replace cannot change a list the listener holds.
            listener.onConstraintNotMet(new ArrayList<String>(matchingWorkSpecIds));
        } else {
            listener.onConstraintMet(new ArrayList<String>(matchingWorkSpecIds));
        }
    }

    /**
     * Told which work ids a controller has found constrained or not.
     */
    public interface OnConstraintUpdatedCallback {

        void onConstraintMet(List<String> workSpecIds);

        void onConstraintNotMet(List<String> workSpecIds);
    }
}
