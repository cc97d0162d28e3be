/*
 * Holds typed references to the views of the cs_cl_loan_item_view layout, so callers can read and
 * update those views without repeated id lookups. An instance comes from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or from calling bind directly on
 * a view tree that is already inflated. bind resolves each child view by id in a fixed order and
 * hands them, with the FrameLayout root, to the private constructor. Every field of a returned
 * instance is therefore non-null. If any id has no matching child, no instance is built and a
 * NullPointerException names the first such id.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsCheckBox;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;

import app.resources7.ViewIds;
import app.resources7.LayoutIds;

public final class CsClLoanItemViewBinding implements ViewBinding {
    /**
     * Layout root, kept private and exposed only through getRoot. bind casts the view it is given
     * to FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Barrier agreementBarrier;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView btnCouponUse;

    @NonNull
    public final IconicsCheckBox checkAgreement;

    @NonNull
    public final IconicsImageView ivArrowRight;

    @NonNull
    public final IconicsImageView ivCouponIcon;

    @NonNull
    public final AppCompatImageView ivLightning;

    @NonNull
    public final ConstraintLayout layoutCoupon;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvApplicationAgreement;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvCouponTitle;

    @NonNull
    public final IconicsTextView tvIncreaseLimit;

    @NonNull
    public final TextView tvInterestLabel;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * A ConstraintLayout found by id beneath the FrameLayout root. It is a separate view from
     * rootView, not another reference to the same object.
     */
    @NonNull
    public final ConstraintLayout viewRoot;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so it stores the
     * references without checking them again. The fields are final, so they stay fixed for the
     * life of the binding.
     */
    private CsClLoanItemViewBinding(@NonNull FrameLayout rootView, @NonNull Barrier agreementBarrier,
            @NonNull TextView btnAction, @NonNull TextView btnCouponUse,
            @NonNull IconicsCheckBox checkAgreement, @NonNull IconicsImageView ivArrowRight,
            @NonNull IconicsImageView ivCouponIcon, @NonNull AppCompatImageView ivLightning,
            @NonNull ConstraintLayout layoutCoupon, @NonNull Barrier topBarrier,
            @NonNull TextView tvAmount, @NonNull TextView tvApplicationAgreement,
            @NonNull TextView tvBadge, @NonNull TextView tvCouponTitle,
            @NonNull IconicsTextView tvIncreaseLimit, @NonNull TextView tvInterestLabel,
            @NonNull TextView tvStatus, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout viewRoot) {
        this.rootView = rootView;
        this.agreementBarrier = agreementBarrier;
        this.btnAction = btnAction;
        this.btnCouponUse = btnCouponUse;
        this.checkAgreement = checkAgreement;
        this.ivArrowRight = ivArrowRight;
        this.ivCouponIcon = ivCouponIcon;
        this.ivLightning = ivLightning;
        this.layoutCoupon = layoutCoupon;
        this.topBarrier = topBarrier;
        this.tvAmount = tvAmount;
        this.tvApplicationAgreement = tvApplicationAgreement;
        this.tvBadge = tvBadge;
        this.tvCouponTitle = tvCouponTitle;
        this.tvIncreaseLimit = tvIncreaseLimit;
        this.tvInterestLabel = tvInterestLabel;
        this.tvStatus = tvStatus;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root view gets no layout params from a container and is left
     * detached. The caller must add getRoot to a parent itself.
     */
    @NonNull
    public static CsClLoanItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsClLoanItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater would return the
        // parent instead of the layout's own root, and bind would then search the wrong view. The
        // parent is still passed so that the root receives layout params matching that parent.
        View root = inflater.inflate(LayoutIds.cs_cl_loan_item_view, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException. Attaching happens before bind, so a later bind
        // failure leaves the view already added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CsClLoanItemViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A labelled block: a failed lookup breaks out with id still holding the view id that was
        // not found. That skips the constructor and reaches the error path below, and no lookups
        // after the first failure are attempted.
        missingId: {
            id = ViewIds.agreementBarrier;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches. The result type is inferred from the variable, so a view
            // with this id but of another class throws ClassCastException at this assignment.
            Barrier agreementBarrier = ViewBindings.findChildViewById(rootView, id);
            if (agreementBarrier == null) {
                break missingId;
            }

            id = ViewIds.btnAction;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = ViewIds.btnCouponUse;
            TextView btnCouponUse = ViewBindings.findChildViewById(rootView, id);
            if (btnCouponUse == null) {
                break missingId;
            }

            id = ViewIds.checkAgreement;
            IconicsCheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkAgreement == null) {
                break missingId;
            }

            id = ViewIds.ivArrowRight;
            IconicsImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = ViewIds.ivCouponIcon;
            IconicsImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponIcon == null) {
                break missingId;
            }

            id = ViewIds.ivLightning;
            AppCompatImageView ivLightning = ViewBindings.findChildViewById(rootView, id);
            if (ivLightning == null) {
                break missingId;
            }

            id = ViewIds.layoutCoupon;
            ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoupon == null) {
                break missingId;
            }

            id = ViewIds.topBarrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = ViewIds.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = ViewIds.tvApplicationAgreement;
            TextView tvApplicationAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicationAgreement == null) {
                break missingId;
            }

            id = ViewIds.tvBadge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            id = ViewIds.tvCouponTitle;
            TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle == null) {
                break missingId;
            }

            id = ViewIds.tvIncreaseLimit;
            IconicsTextView tvIncreaseLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvIncreaseLimit == null) {
                break missingId;
            }

            id = ViewIds.tvInterestLabel;
            TextView tvInterestLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestLabel == null) {
                break missingId;
            }

            id = ViewIds.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = ViewIds.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.viewRoot;
            ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
            if (viewRoot == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout, otherwise a
            // ClassCastException is thrown. The argument order must match the constructor's
            // parameter list exactly, because several parameters share the type TextView and a
            // swap would not fail to compile.
            return new CsClLoanItemViewBinding((FrameLayout) rootView, agreementBarrier, btnAction,
                    btnCouponUse, checkAgreement, ivArrowRight, ivCouponIcon, ivLightning,
                    layoutCoupon, topBarrier, tvAmount, tvApplicationAgreement, tvBadge, tvCouponTitle,
                    tvIncreaseLimit, tvInterestLabel, tvStatus, tvSubTitle, tvTitle, viewRoot);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // if tvStatus was absent, the message ends with a name whose entry part is tvStatus rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
