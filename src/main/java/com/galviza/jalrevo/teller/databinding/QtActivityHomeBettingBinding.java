package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Holds the betting home screen views. Fields are assigned only in the constructor and never
 * reassigned.
 */
public final class QtActivityHomeBettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PpTitleBar titleBar;

    /**
     * rootView and contentLayout share a type, so swapping them compiles but binds the wrong
     * views.
     */
    public QtActivityHomeBettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                                        @NonNull PpTitleBar titleBar) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
