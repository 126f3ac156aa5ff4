package x0;

import android.util.Log;

/**
 * Logger of the work constraints, writing to Android's log.
 */
public class h_2 {
    public static final h_2 logger = new h_2();

    /**
     * The log tag for the given name.
     */
    public static String e(String name) {
        return "WM-" + name;
    }

    public static h_2 c() {
        return logger;
    }

    /**
     * Logs at debug level.
     */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
