package work.constraints;

import android.util.Log;

/**
 * Logger of the work constraints, writing to Android's log.
 */
public class Logger {
    /**
     * One shared instance, which get() always returns.
     */
    public static final Logger logger = new Logger();

    /**
     * The log tag for the given name.
     */
    public static String tagWithPrefix(String name) {
        // For example, "Tracker" gives "WM-Tracker".
        return "WM-" + name;
    }

    public static Logger get() {
        return logger;
    }

    /**
     * Logs at debug level.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
