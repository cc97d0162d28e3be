package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Binding for the home finance fragment; getRoot returns the ConstraintLayout, not the inner
 * container FrameLayout.
 */
public final class MainFragmentHomeFinanceBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout container;

    public final View divider;

    public final IconicsImageView leftIcon;

    public final View bottomDivider;

    public final IconicsImageView rightIcon;

    public final PpTitleBar titleBar;

    public final TextView titleText;

    public final View topDivider;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * Several parameters share a type: divider, topDivider and bottomDivider are Views; leftIcon
     * and rightIcon are icons; titleText, subtitleText and valueText are TextViews. A swap among
     * them compiles silently, so keep this order.
     */
    public MainFragmentHomeFinanceBinding(ConstraintLayout rootView, View divider, FrameLayout container, View topDivider, View bottomDivider, IconicsImageView leftIcon, IconicsImageView rightIcon, TextView titleText, TextView subtitleText, PpTitleBar titleBar, TextView valueText) {
        this.rootView = rootView;
        this.divider = divider;
        this.container = container;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleBar = titleBar;
        this.valueText = valueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
