package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that additionally keeps bundles stored by key.
 */
public class ExtendableSavedState extends AbsSavedState {
    /**
     * This is a ClassLoaderCreator so the superclass state can be restored with the caller's
     * loader. The plain variant passes null.
     */
    public static final android.os.Parcelable.Creator<ExtendableSavedState> CREATOR
            = new android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }
        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
            return new ExtendableSavedState(parcel, loader);
        }
        public final ExtendableSavedState[] newArray(int n) {
            return new ExtendableSavedState[n];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Reads the layout that writeToParcel writes: superclass state, count, key array, then Bundle
     * array. Keys and bundles pair up by index.
     */
    private ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int n = parcel.readInt();
        String[] stringArray = new String[n];
        parcel.readStringArray(stringArray);
        Bundle[] typedArray = new Bundle[n];
        parcel.readTypedArray(typedArray, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(n);
        for (int i = 0; i < n; ++i) {
            this.states.put(stringArray[i], typedArray[i]);
        }
    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"+Integer.toHexString(System.identityHashCode(this))+" states="+this.states+'}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // This order must mirror the parcel constructor, or keys and bundles misalign on restore.
        super.writeToParcel(parcel, n);
        int n2 = this.states.size();
        parcel.writeInt(n2);
        String[] arrstring = new String[n2];
        Bundle[] arrbundle = new Bundle[n2];
        for (int i = 0; i < n2; ++i) {
            // Both arrays are filled at the same index, so position i of each belongs to one
            // entry.
            arrstring[i] = this.states.keyAt(i);
            arrbundle[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(arrstring);
        parcel.writeTypedArray(arrbundle, 0);
    }

}
