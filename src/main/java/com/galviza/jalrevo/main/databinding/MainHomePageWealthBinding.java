/*
 * Holds a ConstraintLayout root, an IconicsImageView and a value TextView, all set once through
 * the constructor. There is no inflate or bind, so callers must supply views they have already
 * located.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;

public final class MainHomePageWealthBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final IconicsImageView iconView;

    public final TextView valueText;

    public MainHomePageWealthBinding(ConstraintLayout rootView, IconicsImageView iconView, TextView valueText, RecyclerView view) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.valueText = valueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
