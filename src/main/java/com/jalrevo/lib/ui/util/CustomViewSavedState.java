package com.jalrevo.lib.ui.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

/**
 * Saved state of a compound view: its own super state plus the states of its children, kept apart
 * from the window's container so two instances with the same child ids don't overwrite each other.
 */
public class CustomViewSavedState extends View.BaseSavedState {
    public final SparseArray<Parcelable> childStates;

    public CustomViewSavedState(Parcelable superState) {
        super(superState);
        this.childStates = new SparseArray<>();
    }

    CustomViewSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        SparseArray<Parcelable> states = in.readSparseArray(loader);
        this.childStates = states != null ? states : new SparseArray<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeSparseArray((SparseArray<Object>) (SparseArray<?>) childStates);
    }

    public static final Parcelable.Creator<CustomViewSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<CustomViewSavedState>() {
                @Override
                public CustomViewSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new CustomViewSavedState(in, loader);
                }

                @Override
                public CustomViewSavedState createFromParcel(Parcel in) {
                    return new CustomViewSavedState(in, CustomViewSavedState.class.getClassLoader());
                }

                @Override
                public CustomViewSavedState[] newArray(int size) {
                    return new CustomViewSavedState[size];
                }
            };
}
