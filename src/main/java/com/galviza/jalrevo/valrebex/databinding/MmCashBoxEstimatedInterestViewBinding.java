/*
 * Binds the cash-box estimated-interest layout from LayoutIds.mm_cash_box_estimated_interest_view,
 * giving callers typed access to its LinearLayout root and twenty-one child views. Instances come
 * only from inflate or bind. The private constructor receives only views that bind has already
 * found, so every instance holds non-null views. bind looks up each child by its ViewIds constant
 * in a fixed order and throws NullPointerException if one is absent.
 */
package com.galviza.jalrevo.valrebex.databinding;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.shadow.ShadowFrameLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.galviza.jalrevo.custom_view.AmountEditText;
import com.galviza.jalrevo.custom_view.RoundedTextView;

/**
 * All view fields are final and assigned once, so a binding stays tied to the tree passed to bind.
 */
public final class MmCashBoxEstimatedInterestViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout clsAddMoney;

    @NonNull
    public final ConstraintLayout clsWithdraw;

    @NonNull
    public final AmountEditText etAmount;

    @NonNull
    public final IconicsImageView ivArrowRight;

    @NonNull
    public final IconicsImageView ivSecurityGuaranteed;

    @NonNull
    public final IconicsImageView ivWarn;

    @NonNull
    public final LinearLayout layoutEstimatedInterestReturnList;

    @NonNull
    public final ShadowFrameLayout layoutInterrestShow;

    @NonNull
    public final ConstraintLayout layoutSecurityGuaranteed;

    @NonNull
    public final RoundedTextView rtvInterestRate;

    @NonNull
    public final IconicsTextView tvAddMoney;

    @NonNull
    public final TextView tvAmountError;

    @NonNull
    public final TextView tvAmountTitle;

    @NonNull
    public final TextView tvAmountUnit;

    @NonNull
    public final TextView tvDepositLimitAmountTips;

    @NonNull
    public final TextView tvEstimatedInterest;

    @NonNull
    public final TextView tvJalrevoBalance;

    @NonNull
    public final TextView tvSecurityGuaranteed;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View viewDivider;

    /**
     * Private, so only bind can build an instance, and only after every lookup has succeeded.
     * Outside code cannot assemble a binding from arbitrary views.
     */
    private MmCashBoxEstimatedInterestViewBinding(@NonNull LinearLayout rootView,
            @NonNull Barrier barrier,
            @NonNull ConstraintLayout clsAddMoney, @NonNull ConstraintLayout clsWithdraw,
            @NonNull AmountEditText etAmount, @NonNull IconicsImageView ivArrowRight,
            @NonNull IconicsImageView ivSecurityGuaranteed, @NonNull IconicsImageView ivWarn,
            @NonNull LinearLayout layoutEstimatedInterestReturnList,
            @NonNull ShadowFrameLayout layoutInterrestShow,
            @NonNull ConstraintLayout layoutSecurityGuaranteed,
            @NonNull RoundedTextView rtvInterestRate, @NonNull IconicsTextView tvAddMoney,
            @NonNull TextView tvAmountError, @NonNull TextView tvAmountTitle,
            @NonNull TextView tvAmountUnit, @NonNull TextView tvDepositLimitAmountTips,
            @NonNull TextView tvEstimatedInterest, @NonNull TextView tvJalrevoBalance,
            @NonNull TextView tvSecurityGuaranteed, @NonNull TextView tvTips,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.clsAddMoney = clsAddMoney;
        this.clsWithdraw = clsWithdraw;
        this.etAmount = etAmount;
        this.ivArrowRight = ivArrowRight;
        this.ivSecurityGuaranteed = ivSecurityGuaranteed;
        this.ivWarn = ivWarn;
        this.layoutEstimatedInterestReturnList = layoutEstimatedInterestReturnList;
        this.layoutInterrestShow = layoutInterrestShow;
        this.layoutSecurityGuaranteed = layoutSecurityGuaranteed;
        this.rtvInterestRate = rtvInterestRate;
        this.tvAddMoney = tvAddMoney;
        this.tvAmountError = tvAmountError;
        this.tvAmountTitle = tvAmountTitle;
        this.tvAmountUnit = tvAmountUnit;
        this.tvDepositLimitAmountTips = tvDepositLimitAmountTips;
        this.tvEstimatedInterest = tvEstimatedInterest;
        this.tvJalrevoBalance = tvJalrevoBalance;
        this.tvSecurityGuaranteed = tvSecurityGuaranteed;
        this.tvTips = tvTips;
        this.viewDivider = viewDivider;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MmCashBoxEstimatedInterestViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params. Callers
        // that need them should use the three-argument form with a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MmCashBoxEstimatedInterestViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater whatever attachToParent is. This way bind receives the
        // inflated root itself rather than the parent, and attaching happens explicitly
        // afterwards.
        View root = inflater.inflate(LayoutIds.mm_cash_box_estimated_interest_view, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates all view lookups to bind, so inflate fails in the same way bind does when a
        // child is missing.
        return bind(root);
    }

    @NonNull
    public static MmCashBoxEstimatedInterestViewBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // A labeled block rather than a loop. Every break skips the return and lands on the throw
        // below, so falling out of the block happens only on a failed lookup.
        missingId:
        {
            // Lookups run in constructor-parameter order. barrier is checked first and viewDivider
            // last, so when several views are missing only barrier's is reported.
            id = ViewIds.barrier;
            // Returns null when no view inside rootView carries this id, which sends control to
            // the throw.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.clsAddMoney;
            ConstraintLayout clsAddMoney = ViewBindings.findChildViewById(rootView, id);
            if (clsAddMoney == null) {
                break missingId;
            }

            // Looked up by ViewIds.cls_withdraw, whose spelling differs from the field name
            // clsWithdraw. Renaming either one must keep this pairing.
            id = ViewIds.cls_withdraw;
            ConstraintLayout clsWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (clsWithdraw == null) {
                break missingId;
            }

            id = ViewIds.etAmount;
            AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = ViewIds.ivArrowRight;
            IconicsImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = ViewIds.ivSecurityGuaranteed;
            IconicsImageView ivSecurityGuaranteed = ViewBindings.findChildViewById(rootView, id);
            if (ivSecurityGuaranteed == null) {
                break missingId;
            }

            id = ViewIds.ivWarn;
            IconicsImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
            if (ivWarn == null) {
                break missingId;
            }

            id = ViewIds.layoutEstimatedInterestReturnList;
            // This container is found and held like the others. Nothing here adds children to it.
            LinearLayout layoutEstimatedInterestReturnList = ViewBindings.findChildViewById(rootView, id);
            if (layoutEstimatedInterestReturnList == null) {
                break missingId;
            }

            id = ViewIds.layoutInterrestShow;
            ShadowFrameLayout layoutInterrestShow = ViewBindings.findChildViewById(rootView, id);
            if (layoutInterrestShow == null) {
                break missingId;
            }

            id = ViewIds.layoutSecurityGuaranteed;
            ConstraintLayout layoutSecurityGuaranteed = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecurityGuaranteed == null) {
                break missingId;
            }

            id = ViewIds.rtvInterestRate;
            RoundedTextView rtvInterestRate = ViewBindings.findChildViewById(rootView, id);
            if (rtvInterestRate == null) {
                break missingId;
            }

            id = ViewIds.tvAddMoney;
            IconicsTextView tvAddMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMoney == null) {
                break missingId;
            }

            id = ViewIds.tvAmountError;
            TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountError == null) {
                break missingId;
            }

            id = ViewIds.tvAmountTitle;
            TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountTitle == null) {
                break missingId;
            }

            id = ViewIds.tvAmountUnit;
            TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountUnit == null) {
                break missingId;
            }

            id = ViewIds.tvDepositLimitAmountTips;
            TextView tvDepositLimitAmountTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositLimitAmountTips == null) {
                break missingId;
            }

            id = ViewIds.tvEstimatedInterest;
            TextView tvEstimatedInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedInterest == null) {
                break missingId;
            }

            id = ViewIds.tvJalrevoBalance;
            TextView tvJalrevoBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvJalrevoBalance == null) {
                break missingId;
            }

            id = ViewIds.tvSecurityGuaranteed;
            TextView tvSecurityGuaranteed = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityGuaranteed == null) {
                break missingId;
            }

            id = ViewIds.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = ViewIds.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout. Any other root type
            // throws ClassCastException here, after all twenty-one lookups have passed.
            return new MmCashBoxEstimatedInterestViewBinding((LinearLayout) rootView, barrier,
                    clsAddMoney,
                    clsWithdraw, etAmount, ivArrowRight, ivSecurityGuaranteed, ivWarn,
                    layoutEstimatedInterestReturnList, layoutInterrestShow, layoutSecurityGuaranteed,
                    rtvInterestRate, tvAddMoney, tvAmountError, tvAmountTitle, tvAmountUnit,
                    tvDepositLimitAmountTips, tvEstimatedInterest, tvJalrevoBalance,
                    tvSecurityGuaranteed, tvTips, viewDivider);
        }
        // The local string shares its name with the block label. Java keeps labels and variables
        // in separate namespaces, so here the name refers to the string. Example: a missing tvTips
        // produces a message ending in package:id/tvTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
