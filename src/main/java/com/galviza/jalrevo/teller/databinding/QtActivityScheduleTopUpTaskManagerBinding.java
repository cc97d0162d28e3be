package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root LinearLayout. Any child view must be found through rootLayout, since no
 * other field exists.
 */
public final class QtActivityScheduleTopUpTaskManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public QtActivityScheduleTopUpTaskManagerBinding(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
