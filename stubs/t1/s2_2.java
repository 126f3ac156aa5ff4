// Stand-in for the ads SDK: the callback its service calls when the start completes.
package t1;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class s2_2 {

    public final t2_2 a;

    public s2_2(t2_2 settings) {
        a = settings;
    }

    /** Marks the SDK started and tells each waiting listener once. */
    public void a() {
        synchronized (a.a) {
            a.c = false;
            a.d = true;
            for (OnInitializationCompleteListener listener : a.b) {
                listener.onInitializationComplete();
            }
            a.b.clear();
        }
    }
}
