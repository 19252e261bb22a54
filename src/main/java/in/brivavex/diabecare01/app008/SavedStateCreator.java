/*
 * Rebuilds SlidingPanel.SavedState from a Parcel and allocates arrays of it.
 */
package in.brivavex.diabecare01.app008;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    SavedStateCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array's entries start as null.
        return new SlidingPanel.SavedState[i];
    }
}
