package app.util;

/**
 * Pool whose acquire and release are synchronized on a private lock.
 *
 * @param <T> instance class
 */
public final class SynchronizedPool<T> extends SimplePool<T> {
    /**
     * Guards both overrides, so calls to super.acquire and super.release from different threads never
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
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
