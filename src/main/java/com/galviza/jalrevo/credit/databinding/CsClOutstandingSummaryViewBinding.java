/*
 * Binds the cs_cl_outstanding_summary_view layout, whose root is itself the ConstraintLayout
 * rootOutstandingSummary, plus three TextViews found beneath it. The inflate overloads inflate
 * without attaching, optionally add the result to a parent, and call bind. bind fails with a
 * NullPointerException naming the first TextView id it cannot find.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.ViewIds;
import app.resources7.LayoutIds;

public final class CsClOutstandingSummaryViewBinding implements ViewBinding {
    /**
     * The same ConstraintLayout object as rootOutstandingSummary, because bind passes the root
     * view for both arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootOutstandingSummary;

    @NonNull
    public final TextView tvRepay;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private CsClOutstandingSummaryViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootOutstandingSummary, @NonNull TextView tvRepay,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rootOutstandingSummary = rootOutstandingSummary;
        this.tvRepay = tvRepay;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CsClOutstandingSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static CsClOutstandingSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cs_cl_outstanding_summary_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CsClOutstandingSummaryViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Taken from the root by cast, not looked up, because findChildViewById only searches
            // below the root and would never return the root itself. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout rootOutstandingSummary = (ConstraintLayout) rootView;

            id = ViewIds.tvRepay;
            TextView tvRepay = ViewBindings.findChildViewById(rootView, id);
            if (tvRepay == null) {
                break missingId;
            }

            id = ViewIds.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CsClOutstandingSummaryViewBinding((ConstraintLayout) rootView,
                    rootOutstandingSummary, tvRepay, tvSubtitle, tvTitle);
        }
        // Maps the id of the absent TextView to its resource name, for example one ending in
        // tvRepay, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
