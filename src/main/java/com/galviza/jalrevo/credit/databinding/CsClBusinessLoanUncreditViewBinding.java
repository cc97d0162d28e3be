/*
 * Binds layout cs_cl_business_loan_uncredit_view, whose ConstraintLayout root holds a product
 * icon, a loan-info RecyclerView and four TextViews, and is also exposed as viewRoot. Layout and
 * view ids come from LayoutIds and ViewIds. The constructor is private, so only bind creates
 * instances; inflate builds the tree and delegates to it, and bind throws with the name of the
 * first child it cannot find.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class CsClBusinessLoanUncreditViewBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProductIcon;

    @NonNull
    public final RecyclerView rvLoanInfoView;

    @NonNull
    public final TextView tvLoanAmountTitle;

    @NonNull
    public final TextView tvLoanAmountValue;

    @NonNull
    public final TextView tvLoanApply;

    @NonNull
    public final TextView tvProductTitle;

    /**
     * Not looked up by id: bind sets it to the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout viewRoot;

    /**
     * Private, so every instance comes from bind and has passed all of its lookups.
     */
    private CsClBusinessLoanUncreditViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivProductIcon, @NonNull RecyclerView rvLoanInfoView,
        @NonNull TextView tvLoanAmountTitle, @NonNull TextView tvLoanAmountValue,
        @NonNull TextView tvLoanApply, @NonNull TextView tvProductTitle,
        @NonNull ConstraintLayout viewRoot) {
        this.rootView = rootView;
        this.ivProductIcon = ivProductIcon;
        this.rvLoanInfoView = rvLoanInfoView;
        this.tvLoanAmountTitle = tvLoanAmountTitle;
        this.tvLoanAmountValue = tvLoanAmountValue;
        this.tvLoanApply = tvLoanApply;
        this.tvProductTitle = tvProductTitle;
        this.viewRoot = viewRoot;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CsClBusinessLoanUncreditViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsClBusinessLoanUncreditViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. If attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.cs_cl_business_loan_uncredit_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CsClBusinessLoanUncreditViewBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that was not
        // found. For example, a missing ViewIds.tvLoanAmountValue breaks after three successful
        // lookups and is the id reported.
        int id;
        missingId: {
            id = ViewIds.ivProductIcon;
            ImageView ivProductIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivProductIcon == null) {
                break missingId;
            }

            id = ViewIds.rvLoanInfoView;
            RecyclerView rvLoanInfoView = ViewBindings.findChildViewById(rootView, id);
            if (rvLoanInfoView == null) {
                break missingId;
            }

            id = ViewIds.tvLoanAmountTitle;
            TextView tvLoanAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanAmountTitle == null) {
                break missingId;
            }

            id = ViewIds.tvLoanAmountValue;
            TextView tvLoanAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanAmountValue == null) {
                break missingId;
            }

            id = ViewIds.tvLoanApply;
            TextView tvLoanApply = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanApply == null) {
                break missingId;
            }

            id = ViewIds.tvProductTitle;
            TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, before the
            // constructor runs.
            ConstraintLayout viewRoot = (ConstraintLayout) rootView;

            return new CsClBusinessLoanUncreditViewBinding((ConstraintLayout) rootView, ivProductIcon,
                rvLoanInfoView, tvLoanAmountTitle, tvLoanAmountValue, tvLoanApply, tvProductTitle,
                viewRoot);
        }
        // Reached only through a break. The local variable reuses the label's name, which Java
        // allows because labels and variables are separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
