package h0;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state that keeps the super state it was given in {@link #g}; subclasses write it first.
 */
public abstract class a_2 implements Parcelable {
    public final Parcelable g;

    public a_2() {
        g = null;
    }

    /**
     * Reads the super state with the given loader; a null loader uses the default one.
     */
    public a_2(Parcel in, ClassLoader loader) {
        g = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
