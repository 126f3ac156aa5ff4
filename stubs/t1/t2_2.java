// Stand-in for the ads SDK: its start-up state. Starting it runs no ad service; the stand-in
// service only calls back the kept start-completed callback.
package t1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import u2.tu;

public class t2_2 {

    private static t2_2 instance;

    /** Guards b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for the start. */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** True while starting. */
    public boolean c;
    /** True once started. */
    public boolean d;
    /** Guards the start work. */
    public final Object e = new Object();
    /** The SDK service, made by {@link #a(Context)}. */
    public Service f;

    /** The one shared instance. */
    public static synchronized t2_2 c() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    public void a(Context context) {
        synchronized (e) {
            if (f == null) {
                f = new Service();
            }
        }
    }

    /** Runs the start; the service calls the kept start-completed callback when it is done. */
    public void e(Context context) {
        synchronized (e) {
            f.start();
        }
    }

    /** The start status. */
    public String b() {
        synchronized (e) {
            return f.status;
        }
    }

    /** The SDK service. */
    public static final class Service {

        public s2_2 listener;
        public tu adapterCreator;
        public String status = "NOT_STARTED";

        public void o3(s2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void F3(tu adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        void start() {
            status = adapterCreator == null ? "NO_ADAPTERS" : "READY";
            if (listener != null) {
                listener.a();
            }
        }
    }
}
