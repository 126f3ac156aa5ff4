package work.constraints.trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import work.constraints.TaskExecutor;
import work.constraints.controllers.ConstraintController;

/**
 * Tracks one kind of device state from Android's broadcasts and reports each change to its
 * controllers through the task executor. It starts with its first controller and stops with its
 * last; the controllers of one app share each kind.
 *
 * @param <T> the state's class
 */
public final class ConstraintTracker<T> extends BroadcastReceiver {

    /**
     * The network's state, as the network controllers judge it.
     */
    public record Network(boolean connected, boolean metered, boolean roaming) {
    }

    /**
     * Compared by identity, so only the very same context object reuses the shared trackers.
     */
    private static Context sharedContext;
    /**
     * One tracker per kind key. All four network controllers get the same "network" tracker.
     */
    private static final Map<String, ConstraintTracker<?>> shared =
            new HashMap<String, ConstraintTracker<?>>();

    /**
     * Guards listeners and the state.
     */
    public final Object lock = new Object();
    /**
     * The controllers that track this state.
     */
    public final Set<ConstraintController<T>> listeners =
            new LinkedHashSet<ConstraintController<T>>();
    public final Context context;
    public final TaskExecutor taskExecutor;
    public final IntentFilter filter;
    /**
     * Reads the state from a broadcast, or from none when no sticky one was sent yet.
     */
    public final Function<Intent, T> reader;
    /**
     * Null while unknown. It is read and written only under lock.
     */
    public T state;

    private ConstraintTracker(Context context, TaskExecutor taskExecutor, Function<Intent, T> reader,
                              String... actions) {
        this.context = context;
        this.taskExecutor = taskExecutor;
        this.reader = reader;
        filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
    }

    /**
     * Charging: the battery says it is plugged in; unknown before its first broadcast.
     */
    public static ConstraintTracker<Boolean> charging(Context context, TaskExecutor taskExecutor) {
        // EXTRA_PLUGGED is 0 on battery, and a missing extra also reads as 0, meaning not
        // charging.
        return shared("charging", context, taskExecutor,
                intent -> intent == null ? null : intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0,
                Intent.ACTION_BATTERY_CHANGED);
    }

    /**
     * Battery not low: above 15 %, or a battery whose status is unknown; unknown before its first
     * broadcast.
     */
    public static ConstraintTracker<Boolean> batteryNotLow(Context context, TaskExecutor taskExecutor) {
        return shared("batteryNotLow", context, taskExecutor, intent -> {
            if (intent == null) {
                return null;
            }
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // Float division. Level 15 of scale 100 gives 0.15, not above 0.15f, so low; 16 gives
            // 0.16, not low. A missing level gives -0.01, which is low.
            float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // An unknown status counts as not low whatever the level.
            return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
        }, Intent.ACTION_BATTERY_CHANGED);
    }

    /**
     * Storage not low, unless the last storage broadcast said low.
     */
    public static ConstraintTracker<Boolean> storageNotLow(Context context, TaskExecutor taskExecutor) {
        // A null intent counts as not low. Only an ACTION_DEVICE_STORAGE_LOW broadcast gives
        // false, until the next OK broadcast.
        return shared("storageNotLow", context, taskExecutor,
                intent -> intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction()),
                Intent.ACTION_DEVICE_STORAGE_OK, Intent.ACTION_DEVICE_STORAGE_LOW);
    }

    /**
     * The active network, read from ConnectivityManager on start and on each of its broadcasts.
     */
    public static ConstraintTracker<Network> network(Context context, TaskExecutor taskExecutor) {
        // The intent is never read; the manager is asked instead. That is how start, with a null
        // intent, and each broadcast give a value.
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return shared("network", context, taskExecutor, intent -> {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // No active network reads as disconnected and not roaming. Metered always comes
            // straight from the manager.
            return new Network(info != null && info.isConnected(), manager.isActiveNetworkMetered(),
                    info != null && info.isRoaming());
        }, ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /**
     * Static and synchronized, so controllers built at the same time still get one tracker per
     * kind.
     */
    @SuppressWarnings("unchecked")
    private static synchronized <T> ConstraintTracker<T> shared(String kind, Context context,
            TaskExecutor taskExecutor, Function<Intent, T> reader, String... actions) {
        // Another app context means another app: its trackers are its own.
        if (context != sharedContext) {
            shared.clear();
            sharedContext = context;
        }
        // The unchecked cast holds because each kind key is stored by only one factory, with one
        // state class.
        ConstraintTracker<T> tracker = (ConstraintTracker<T>) shared.get(kind);
        if (tracker == null) {
            // The first caller's executor and reader are kept. Later callers for the kind reuse
            // them.
            tracker = new ConstraintTracker<T>(context, taskExecutor, reader, actions);
            shared.put(kind, tracker);
        }
        return tracker;
    }

    /**
     * Adds a controller and tells it the current state; the first one starts the tracking.
     */
    public void addListener(ConstraintController<T> controller) {
        T current;
        synchronized (lock) {
            // A controller already listening is not told again and does not restart tracking.
            if (!listeners.add(controller)) {
                return;
            }
            if (listeners.size() == 1) {
                // registerReceiver returns the current sticky broadcast, or null when there is
                // none. This gives the first state at once.
                state = reader.apply(context.registerReceiver(this, filter));
            }
            current = state;
        }
        // Told outside the lock, on the caller's thread rather than through the executor.
        controller.onConstraintChanged(current);
    }

    /**
     * Removes a controller; the last one stops the tracking.
     */
    public void removeListener(ConstraintController<T> controller) {
        synchronized (lock) {
            // Stops only when the set goes from one controller to empty, so a repeated remove
            // never unregisters twice.
            if (listeners.remove(controller) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * Stops tracking.
     */
    public void stopTracking() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before taking the lock. For the network kind this asks ConnectivityManager, not the
        // intent.
        T value = reader.apply(intent);
        List<ConstraintController<T>> controllers;
        synchronized (lock) {
            // An equal value is not reported again. Objects.equals handles null and compares
            // Network records field by field.
            if (Objects.equals(state, value)) {
                return;
            }
            state = value;
            // A snapshot taken under lock, so the task iterates safely while listeners change.
            controllers = new ArrayList<ConstraintController<T>>(listeners);
        }
        // Reported outside lock, so a controller's listener never waits on it.
        taskExecutor.execute(() -> {
            for (ConstraintController<T> controller : controllers) {
                // A controller added after the snapshot is missed here, but addListener already
                // gave it this state.
                controller.onConstraintChanged(value);
            }
        });
    }
}
