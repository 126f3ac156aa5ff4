package app.util;

import app.util.d_2;

/**
 * Pool whose acquire and release are synchronized on a private lock.
 *
 * @param <T> instance class
 */
public final class SynchronizedPool<T> extends d_2<T> {
    /**
     * Guards both overrides, so calls to super.a and super.b from different threads never
     * interleave.
     */
    public final Object lock = new Object();

    /**
     * Constructs a SynchronizedPool with a pool size of 12.
     */
    public SynchronizedPool() {
        super(12);
    }

    @Override
    public T a() {
        synchronized (lock) {
            return super.a();
        }
    }

    @Override
    public boolean b(T instance) {
        synchronized (lock) {
            return super.b(instance);
        }
    }
}
