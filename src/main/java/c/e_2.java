package c;

import android.app.Activity;

/**
 * Base activity of the app's screens.
 */
public class e_2 extends Activity {
}
