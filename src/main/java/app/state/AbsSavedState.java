package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state that keeps the super state it was given in {@link #superState}; subclasses write
 * it first.
 */
public abstract class AbsSavedState implements Parcelable {
    public final Parcelable superState;

    /**
     * Leaves superState null, for state that has no super state to keep.
     */
    public AbsSavedState() {
        superState = null;
    }

    /**
     * Reads the super state with the given loader; a null loader uses the default one.
     */
    public AbsSavedState(Parcel in, ClassLoader loader) {
        // Read first, so any fields a subclass reads come after it in the parcel.
        superState = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors.
        return 0;
    }
}
