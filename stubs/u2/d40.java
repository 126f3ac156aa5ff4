// Stand-in for the ads SDK: its log, written to Android's log.
package u2;

import android.util.Log;

public final class d40 {

    public static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
