/*
 * Holds typed references to a button row: a ConstraintLayout root with negative and positive
 * TextViews and two divider views. bind looks up each child by id in a fixed order and builds the
 * binding only when all four are found. The first id that is not found is turned into its resource
 * name and reported in a NullPointerException.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.theme.IdRes;

public final class LibUiDialogPickerButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDividerVertical;

    public LibUiDialogPickerButtonBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView tvNegative,
                                           @NonNull TextView tvPositive,
                                           @NonNull View vDivider,
                                           @NonNull View vDividerVertical) {
        this.rootView = rootView;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.vDivider = vDivider;
        this.vDividerVertical = vDividerVertical;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LibUiDialogPickerButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // id, so the code after the block can name it.
        missingId: {
            id = IdRes.tv_negative;
            TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = IdRes.tv_positive;
            TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = IdRes.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = IdRes.v_divider_vertical;
            View vDividerVertical = ViewBindings.findChildViewById(rootView, id);
            if (vDividerVertical == null) {
                break missingId;
            }

            // The passed root must be a ConstraintLayout; any other view type fails this cast with
            // a ClassCastException.
            return new LibUiDialogPickerButtonBinding((ConstraintLayout) rootView, tvNegative,
                    tvPositive, vDivider, vDividerVertical);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
