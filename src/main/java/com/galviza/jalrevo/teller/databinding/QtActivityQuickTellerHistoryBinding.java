/*
 * Holds a LinearLayout root, a FrameLayout content area and a title bar for one screen. It offers
 * only a constructor and getRoot, so the caller must find and pass in each view itself.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class QtActivityQuickTellerHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final PpTitleBar titleBar;

    /**
     * Fields are assigned as given; nothing checks that contentFrame or titleBar lie under
     * rootView.
     */
    public QtActivityQuickTellerHistoryBinding(@NonNull LinearLayout rootView,
                                               @NonNull FrameLayout contentFrame, @NonNull PpTitleBar titleBar) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
