// Stand-in for the ads SDK: its background executors.
package u2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class v30 {

    public static final Executor a = Executors.newCachedThreadPool(named("v30.a"));
    public static final Executor b = Executors.newCachedThreadPool(named("v30.b"));

    private static ThreadFactory named(String name) {
        return task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
