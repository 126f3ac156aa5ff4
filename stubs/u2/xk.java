// Stand-in for the ads SDK: its flag keys, read through t1.r.d.c.
package u2;

import android.content.Context;

public final class xk {

    public static final gm N8 = new gm();
    public static final gm O8 = new gm();

    /** Readies the flags; here they are kept in memory, so there is nothing to load. */
    public static void a(Context context) {
    }
}
