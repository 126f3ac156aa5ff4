/*
 * Carries a map of string keys to Bundles next to the super state through a Parcel. writeToParcel
 * writes the super state, a count, all keys, then all Bundles in index order. The parcel
 * constructor reads them back in that same order and pairs keys[i] with extras[i] into states.
 * CREATOR rebuilds instances and passes the class loader on when one is given.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that stores extra {@link Bundle}s by key next to the super state.
 */
public final class ExtendableSavedState
        extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // writeToParcel writes this count right after the super state, so it must be read at this
        // point.
        int size = in.readInt();
        String[] keys = new String[size];
        // Keys are read before Bundles to mirror the write order; reading them the other way round
        // would misread the parcel.
        in.readStringArray(keys);
        Bundle[] extras = new Bundle[size];
        in.readTypedArray(extras, Bundle.CREATOR);
        states = new SimpleArrayMap<String, Bundle>(size);
        for (int i = 0; i < size; i++) {
            // A key that appears twice keeps the Bundle from its later index, because put replaces
            // the earlier value.
            states.put(keys[i], extras[i]);
        }
    }

    public ExtendableSavedState() {
        // Not supported: always fails
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtendableSavedState{")
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append(" states=")
                .append(states)
                .append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        int size = states.size();
        dest.writeInt(size);
        // keyAt and valueAt at the same index keep each key aligned with its Bundle in the two
        // arrays.
        String[] keys = new String[size];
        Bundle[] extras = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = states.keyAt(i);
            extras[i] = states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(extras, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
