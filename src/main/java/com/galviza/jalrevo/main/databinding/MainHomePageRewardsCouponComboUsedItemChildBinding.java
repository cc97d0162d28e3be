/*
 * Binds a coupon item layout whose ConstraintLayout root holds a background ImageView and three
 * TextViews. bind resolves the children through nested null checks on IDs from ViewIds and returns
 * the binding only if all four exist. Otherwise it throws a NullPointerException naming the ID it
 * tried last.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources12.ViewIds;

public final class MainHomePageRewardsCouponComboUsedItemChildBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView backgroundImage;

    public final TextView amountText;

    public final TextView titleText;

    public final TextView useText;

    /**
     * itemLayout is not a separate child; bind sets it to the same ConstraintLayout as rootView.
     */
    public final ConstraintLayout itemLayout;

    public MainHomePageRewardsCouponComboUsedItemChildBinding(ConstraintLayout rootView, ImageView backgroundImage, TextView amountText, TextView titleText, TextView useText, ConstraintLayout itemLayout
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.amountText = amountText;
        this.titleText = titleText;
        this.useText = useText;
        this.itemLayout = itemLayout;
    }

    public static MainHomePageRewardsCouponComboUsedItemChildBinding bind(View rootView) {
        // id is updated before each lookup, so when a check fails the throw below names that view.
        // For example, it names tvTitle when ivBg and tvAmount exist but tvTitle does not.
        int id = ViewIds.ivBg;
        ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage != null) {
            id = ViewIds.tvAmount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText != null) {
                id = ViewIds.tvTitle;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.tvUse;
                    TextView useText = ViewBindings.findChildViewById(rootView, id);
                    if (useText != null) {
                        // Throws ClassCastException here if the root is not a ConstraintLayout.
                        ConstraintLayout itemLayout = (ConstraintLayout) rootView;
                        return new MainHomePageRewardsCouponComboUsedItemChildBinding((ConstraintLayout) rootView, backgroundImage, amountText, titleText, useText, itemLayout
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since every success path returns inside the
        // nesting.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
