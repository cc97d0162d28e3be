/*
 * Rebuilds PinEntryView.SavedState from a Parcel, and sizes arrays of it, for Android's Parcelable
 * machinery.
 */
package com.galviza.jalrevo.custom_view;

import android.os.Parcel;
import android.os.Parcelable;

public final class PinEntrySavedStateCreator implements Parcelable.Creator<PinEntryView.SavedState> {
    @Override // android.os.Parcelable.Creator
    public final PinEntryView.SavedState createFromParcel(Parcel parcel) {
        PinEntryView.SavedState savedState = new PinEntryView.SavedState(parcel);
        // Read only after the constructor has consumed its share of the parcel, so the text must
        // follow that data in the stream.
        savedState.text = parcel.readString();
        return savedState;
    }

    @Override // android.os.Parcelable.Creator
    public final PinEntryView.SavedState[] newArray(int i) {
        return new PinEntryView.SavedState[i];
    }
}
