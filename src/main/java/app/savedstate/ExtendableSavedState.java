/*
 * Parcelable view state that carries a map from string keys to Bundles in addition to the parent's
 * superstate. Writing puts the entry count, then all keys, then all bundles, and reading consumes
 * them in the same order, so the two sides must stay in step. Code that creates a fresh state
 * fills the public states map before the state is written.
 */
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
     * A ClassLoaderCreator, so the framework can pass the loader that the superstate and bundles
     * resolve classes against; the one-argument form passes none.
     */
    public static final android.os.Parcelable.Creator<ExtendableSavedState> CREATOR
            = new android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }
        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
            return new ExtendableSavedState(parcel, loader);
        }
        public final ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Mirrors writeToParcel. It reads the count first and sizes both arrays to it, because
     * readStringArray and readTypedArray need arrays of the written length; the keys and bundles
     * are then rejoined by index.
     */
    private ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int size = parcel.readInt();
        String[] keys = new String[size];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[size];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; ++i) {
            this.states.put(keys[i], bundles[i]);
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
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        // Splits the map into parallel arrays by index, so key i always matches bundle i when read
        // back; for example two entries write count 2, then two keys, then two bundles.
        for (int i = 0; i < size; ++i) {
            keys[i] = this.states.keyAt(i);
            bundles[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }

}
