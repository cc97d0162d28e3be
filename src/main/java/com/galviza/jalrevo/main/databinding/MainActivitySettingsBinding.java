package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

/**
 * Binding for the settings screen; getRoot returns the outer LinearLayout holding
 * fragmentContainer and button.
 */
public final class MainActivitySettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final PpButton button;

    public final FrameLayout fragmentContainer;

    /**
     * Parameters run fragmentContainer then button, the reverse of the field order; the types
     * differ, so a swap will not compile.
     */
    public MainActivitySettingsBinding(LinearLayout rootView, FrameLayout fragmentContainer, PpButton button) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
