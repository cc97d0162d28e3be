package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root LinearLayout. Children are not exposed as fields and must be looked up from
 * rootLayout.
 */
public final class QtAirtimeActivityTopUpAirtimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public QtAirtimeActivityTopUpAirtimeBinding(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
