package d1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import work.constraints.WorkSpec;

/**
 * Controller of one constraint: knows which tracked work asks for it and judges its tracker's
 * values.
 *
 * @param <T> the tracker's value class
 */
public abstract class c_2<T> {
    /**
     * Ids of the tracked work that asks for this constraint.
     */
    public final List<String> a = new ArrayList<String>();
    /**
     * The last value the tracker reported; null until one is known.
     */
    public T b;
    public final e1.d_2<T> c;
    public a_2 d;

    public c_2(e1.d_2<T> tracker) {
        c = tracker;
    }

    /**
     * Whether the work asks for this constraint.
     */
    public abstract boolean b(WorkSpec workSpec);

    /**
     * Whether the value leaves the constraint unmet.
     */
    public abstract boolean c(T value);

    /**
     * Called by the tracker with a new value.
     */
    public void a(T value) {
        b = value;
        e(d, b);
    }

    /**
     * Takes the work to track; the controller is in its tracker only while some of it asks for
     * this constraint.
     */
    public void d(Collection<WorkSpec> workSpecs) {
        a.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (b(workSpec)) {
                a.add(workSpec.id);
            }
        }
        if (a.isEmpty()) {
            c.b(this);
        } else {
            c.a(this);
        }
        e(d, b);
    }

    /**
     * Tells the listener whether the tracked work is constrained; an unknown value counts as
     * constrained.
     */
    public void e(a_2 listener, T value) {
        if (a.isEmpty() || listener == null) {
            return;
        }
        if (value == null || c(value)) {
            listener.b(new ArrayList<String>(a));
        } else {
            listener.a(new ArrayList<String>(a));
        }
    }

    /**
     * Told which work ids a controller has found constrained or not.
     */
    public interface a_2 {

        void a(List<String> workSpecIds);

        void b(List<String> workSpecIds);
    }
}
