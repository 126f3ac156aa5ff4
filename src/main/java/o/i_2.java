package o;

import java.util.ArrayList;

/**
 * Small map that keeps its entries in the order they were first put.
 *
 * @param <K> key class
 * @param <V> value class
 */
public class i_2<K, V> {
    public final ArrayList<K> keys;
    public final ArrayList<V> values;
    /**
     * The number of entries.
     */
    public int i;

    public i_2(int capacity) {
        keys = new ArrayList<K>(capacity);
        values = new ArrayList<V>(capacity);
    }

    /**
     * A key put again keeps its place and gets the new value; returns the old value or null.
     */
    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        i++;
        return null;
    }

    public K h(int index) {
        return keys.get(index);
    }

    public V j(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int n = 0; n < i; n++) {
            if (n > 0) {
                sb.append(", ");
            }
            sb.append(h(n)).append('=').append(j(n));
        }
        return sb.append('}').toString();
    }
}
