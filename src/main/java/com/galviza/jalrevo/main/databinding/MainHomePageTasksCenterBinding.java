/*
 * Holds a ConstraintLayout root, an AppCompatImageView and a divider View. With no inflate or
 * bind, callers must find the views and pass them to the constructor, whose order is icon then
 * divider.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainHomePageTasksCenterBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View divider;

    public final AppCompatImageView icon;

    public MainHomePageTasksCenterBinding(ConstraintLayout rootView, AppCompatImageView icon, View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
