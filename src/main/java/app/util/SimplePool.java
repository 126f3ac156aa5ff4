package app.util;

/**
 * Pool of up to a fixed number of instances.
 *
 * @param <T> instance class
 */
public class SimplePool<T> {
    /**
     * Slots below size hold pooled instances, and slots from size up are null.
     */
    public final Object[] pool;
    public int size;

    public SimplePool(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }

    /**
     * Takes the last released instance out of the pool, or gives null when it is empty.
     */
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size == 0) {
            return null;
        }
        T instance = (T) pool[--size];
        // Clears the slot so the pool keeps no reference to an instance it has handed out.
        pool[size] = null;
        return instance;
    }

    /**
     * Keeps the instance; false when the pool is full.
     */
    public boolean release(T instance) {
        if (size == pool.length) {
            return false;
        }
        // Does not check for duplicates: releasing one instance twice pools it twice.
        pool[size++] = instance;
        return true;
    }
}
