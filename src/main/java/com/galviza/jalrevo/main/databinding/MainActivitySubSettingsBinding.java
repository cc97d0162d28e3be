package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Binding for the sub-settings screen; getRoot returns the outer LinearLayout holding the title
 * bar and fragment container.
 */
public final class MainActivitySubSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    public final PpTitleBar titleBar;

    /**
     * Parameters run fragmentContainer then titleBar; keep this order when adding views.
     */
    public MainActivitySubSettingsBinding(LinearLayout rootView, FrameLayout fragmentContainer, PpTitleBar titleBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
