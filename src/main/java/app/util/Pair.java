package app.util;

import java.util.Objects;

/**
 * Pair whose elements are always null, so all pairs are equal.
 *
 * @param <F> first object.
 * @param <S> second object.
 */
public final class Pair<F, S> {

    /**
     * Any two Pair instances are equal, since both sides compare null with null; a non-Pair or
     * null argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        return Objects.equals(null, null) &&
                Objects.equals(null, null);
    }

    /**
     * Zero for every instance keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        // Both elements are null
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Pair{").append((Object) null).append(" ").append((Object) null).append("}");
        return sb.toString();
    }

}
