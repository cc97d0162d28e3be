/*
 * Binds a ConstraintLayout that shows an icon and two text lines. It has no inflate method, so
 * callers inflate the layout elsewhere and pass the root to bind, which fetches the three children
 * or throws, naming the first missing one.
 */
package com.galviza.jalrevo.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources9.ViewIds;

public final class CoreLayoutScanFaceInstructionBinding implements ViewBinding {
    public final AppCompatImageView ivIcon;
    public final ConstraintLayout rootLayout;
    public final TextView tv1;
    public final TextView tv2;

    public CoreLayoutScanFaceInstructionBinding(
            ConstraintLayout rootLayout,
            AppCompatImageView ivIcon,
            TextView tv1,
            TextView tv2) {
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    /**
     * Lookups run in the order icon, tv1, tv2; id is updated before each one, so the error path
     * reports whichever failed first.
     */
    public static CoreLayoutScanFaceInstructionBinding bind(View rootView) {
        int id;
        id = ViewIds.ivIcon;
        AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            id = ViewIds.tv1;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv1 != null) {
                id = ViewIds.tv2;
                TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tv2 != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found.
                    return new CoreLayoutScanFaceInstructionBinding((ConstraintLayout) rootView, ivIcon, tv1, tv2);
                }
            }
        }
        // getResourceName maps the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
