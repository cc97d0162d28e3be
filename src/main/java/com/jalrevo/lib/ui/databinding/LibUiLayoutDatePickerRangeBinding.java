package com.jalrevo.lib.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.theme.IdRes;

/**
 * This binds the start and end range header of the date picker. bind either fills every field or
 * throws, so the fields are never null.
 */
public final class LibUiLayoutDatePickerRangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final View tvTo;

    @NonNull
    public final View vDividerEnd;

    @NonNull
    public final View vDividerStart;

    public LibUiLayoutDatePickerRangeBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView tvEnd,
                                             @NonNull TextView tvStart,
                                             @NonNull View tvTo,
                                             @NonNull View vDividerEnd,
                                             @NonNull View vDividerStart) {
        this.rootView = rootView;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
        this.tvTo = tvTo;
        this.vDividerEnd = vDividerEnd;
        this.vDividerStart = vDividerStart;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Children are looked up in field order. The first missing one stops the lookup and is named
     * in the error.
     */
    @NonNull
    public static LibUiLayoutDatePickerRangeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.tv_end;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = IdRes.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = IdRes.tv_to;
            View tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            id = IdRes.v_divider_end;
            View vDividerEnd = ViewBindings.findChildViewById(rootView, id);
            if (vDividerEnd == null) {
                break missingId;
            }

            id = IdRes.v_divider_start;
            View vDividerStart = ViewBindings.findChildViewById(rootView, id);
            if (vDividerStart == null) {
                break missingId;
            }

            // The cast needs the root view to be a ConstraintLayout.
            return new LibUiLayoutDatePickerRangeBinding((ConstraintLayout) rootView, tvEnd, tvStart,
                    tvTo, vDividerEnd, vDividerStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
