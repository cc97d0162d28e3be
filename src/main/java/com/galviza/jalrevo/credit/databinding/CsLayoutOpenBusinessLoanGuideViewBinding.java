/*
 * Wraps an already-inflated layout whose root is a ConstraintLayout, holding nine of its child
 * views in public final fields: a Barrier, an inner ConstraintLayout and seven TextViews. Both
 * inflate overloads inflate the layout resource and then hand the root to bind. bind can also be
 * called directly on a root that already exists. bind looks the views up one by one, and it either
 * builds the binding or throws NullPointerException naming the first id it could not find.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class CsLayoutOpenBusinessLoanGuideViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Barrier endBarrier;
    @NonNull
    public final ConstraintLayout layoutApply;
    @NonNull
    public final TextView tvBusinessLoanDesc0;
    @NonNull
    public final TextView tvBusinessLoanDesc1;
    @NonNull
    public final TextView tvBusinessLoanDesc2;
    @NonNull
    public final TextView tvLoanAmountTitle;
    @NonNull
    public final TextView tvLoanAmountValue;
    @NonNull
    public final TextView tvLoanApply;
    @NonNull
    public final TextView tvLoanCardTitle;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after all nine
     * lookups returned non-null views. The barrier parameter is stored as endBarrier.
     */
    private CsLayoutOpenBusinessLoanGuideViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull ConstraintLayout layoutApply, @NonNull TextView tvBusinessLoanDesc0, @NonNull TextView tvBusinessLoanDesc1, @NonNull TextView tvBusinessLoanDesc2, @NonNull TextView tvLoanAmountTitle, @NonNull TextView tvLoanAmountValue, @NonNull TextView tvLoanApply, @NonNull TextView tvLoanCardTitle) {
        this.rootView = rootView;
        this.endBarrier = barrier;
        this.layoutApply = layoutApply;
        this.tvBusinessLoanDesc0 = tvBusinessLoanDesc0;
        this.tvBusinessLoanDesc1 = tvBusinessLoanDesc1;
        this.tvBusinessLoanDesc2 = tvBusinessLoanDesc2;
        this.tvLoanAmountTitle = tvLoanAmountTitle;
        this.tvLoanAmountValue = tvLoanAmountValue;
        this.tvLoanApply = tvLoanApply;
        this.tvLoanCardTitle = tvLoanCardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same View object that was passed to bind, typed as ConstraintLayout.
        return this.rootView;
    }

    @NonNull
    public static CsLayoutOpenBusinessLoanGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout params from the XML are not applied. The root is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsLayoutOpenBusinessLoanGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that attaching is done explicitly below. Passing
        // parent still lets the inflater build matching layout params. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.cs_layout_open_business_loan_guide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CsLayoutOpenBusinessLoanGuideViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one
        int id = ViewIds.endBarrier;
        // Each lookup below runs only if the one before it succeeded. The casts assume the layout
        // declares each id on a view of the matching type.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = ViewIds.layoutApply;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout != null) {
                id = ViewIds.tvBusinessLoanDesc0;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = ViewIds.tvBusinessLoanDesc1;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = ViewIds.tvBusinessLoanDesc2;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            id = ViewIds.tvLoanAmountTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView4 != null) {
                                id = ViewIds.tvLoanAmountValue;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView5 != null) {
                                    id = ViewIds.tvLoanApply;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView6 != null) {
                                        id = ViewIds.tvLoanCardTitle;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView7 != null) {
                                            // rootView must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
                                            return new CsLayoutOpenBusinessLoanGuideViewBinding((ConstraintLayout) rootView, barrier, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first six lookups succeed and tvLoanAmountValue is missing, the message
        // ends with the full resource name of ViewIds.tvLoanAmountValue.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
