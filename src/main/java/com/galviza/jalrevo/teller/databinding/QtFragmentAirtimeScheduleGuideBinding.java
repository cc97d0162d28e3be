package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the schedule guide fragment. Its three fields are final and set only in the constructor.
 */
public final class QtFragmentAirtimeScheduleGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public QtFragmentAirtimeScheduleGuideBinding(@NonNull LinearLayout rootView,
                                                 @NonNull RecyclerView recyclerView,
                                                 @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Returns the LinearLayout passed as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
