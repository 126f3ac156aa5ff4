// Stand-in for the ads SDK: runs its start on a background executor.
package t1;

import android.content.Context;

public class q2_2 implements Runnable {

    public final t2_2 a;
    public final Context b;

    public q2_2(t2_2 settings, Context context) {
        a = settings;
        b = context;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
