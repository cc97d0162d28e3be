/*
 * Binds the cs_cl_open_double_guide_view layout: it inflates or accepts a view tree and gathers
 * typed references to its children, so screen code can address them directly. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and then
 * delegate to bind. bind walks a fixed list of ids, failing on the first one that is not found.
 * The view found for clBusinessLoanLayout is handed on to
 * CsLayoutOpenBusinessLoanGuideViewBinding.bind, so that section is exposed as a nested binding
 * rather than a plain view. Every other field holds the found view itself, including two
 * LoanHomeBottomInfoView instances and two ConstraintLayout Group helpers.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsCheckBox;
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView;

import app.resources7.ViewIds;
import app.resources7.LayoutIds;

public final class CsClOpenDoubleGuideViewBinding implements ViewBinding {
    /**
     * Top-level FrameLayout of the inflated layout, returned by getRoot. bind casts its argument
     * to this type, so the layout's root must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final IconicsCheckBox checkAgreement;

    /**
     * Holds a binding object, not a view. Its own fields reach into the included section, and the
     * section's root view is whatever that binding's getRoot returns.
     */
    @NonNull
    public final CsLayoutOpenBusinessLoanGuideViewBinding clBusinessLoanLayout;

    /**
     * Group is a ConstraintLayout helper that applies visibility and elevation to the views it
     * references. Changing its visibility therefore affects several views at once, which is
     * different from toggling a single child.
     */
    @NonNull
    public final Group groupConfinementPeriod;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivCalendar;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivFinger;

    @NonNull
    public final ImageView ivGift;

    /**
     * Also a Group helper despite the layout prefix in its name. It cannot be treated as a
     * container of child views.
     */
    @NonNull
    public final Group layoutGetMoneyNow;

    @NonNull
    public final LinearLayout layoutNormal;

    @NonNull
    public final LinearLayout layoutReview;

    /**
     * Bound from the resource id open_flexi_tv, so that underscore name, not the camel-case field
     * name, is what appears in the error message when this view is absent.
     */
    @NonNull
    public final TextView openFlexiTv;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvApplicationAgreement;

    @NonNull
    public final TextView tvBusinessLoanTitle;

    @NonNull
    public final TextView tvConfinementPeriodContent;

    @NonNull
    public final TextView tvConfinementPeriodSubContent;

    @NonNull
    public final TextView tvReapplyDate;

    @NonNull
    public final TextView tvTitle;

    /**
     * Two instances of the same custom view class are bound separately by distinct ids. The field
     * name decides which one a caller touches.
     */
    @NonNull
    public final LoanHomeBottomInfoView viewLoanHomeBottomInfo;

    @NonNull
    public final LoanHomeBottomInfoView viewLoanHomeBottomInfo2;

    /**
     * Private because bind is the only path that guarantees all arguments were found. Callers
     * obtain instances through bind or inflate instead.
     */
    private CsClOpenDoubleGuideViewBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
            @NonNull Barrier bottomBarrier, @NonNull IconicsCheckBox checkAgreement,
            @NonNull CsLayoutOpenBusinessLoanGuideViewBinding clBusinessLoanLayout,
            @NonNull Group groupConfinementPeriod, @NonNull AppCompatImageView ivBg,
            @NonNull AppCompatImageView ivCalendar, @NonNull ImageView ivCoin, @NonNull ImageView ivFinger,
            @NonNull ImageView ivGift, @NonNull Group layoutGetMoneyNow, @NonNull LinearLayout layoutNormal,
            @NonNull LinearLayout layoutReview, @NonNull TextView openFlexiTv,
            @NonNull TextView tvAmount, @NonNull TextView tvApplicationAgreement,
            @NonNull TextView tvBusinessLoanTitle, @NonNull TextView tvConfinementPeriodContent,
            @NonNull TextView tvConfinementPeriodSubContent, @NonNull TextView tvReapplyDate,
            @NonNull TextView tvTitle, @NonNull LoanHomeBottomInfoView viewLoanHomeBottomInfo,
            @NonNull LoanHomeBottomInfoView viewLoanHomeBottomInfo2) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bottomBarrier = bottomBarrier;
        this.checkAgreement = checkAgreement;
        this.clBusinessLoanLayout = clBusinessLoanLayout;
        this.groupConfinementPeriod = groupConfinementPeriod;
        this.ivBg = ivBg;
        this.ivCalendar = ivCalendar;
        this.ivCoin = ivCoin;
        this.ivFinger = ivFinger;
        this.ivGift = ivGift;
        this.layoutGetMoneyNow = layoutGetMoneyNow;
        this.layoutNormal = layoutNormal;
        this.layoutReview = layoutReview;
        this.openFlexiTv = openFlexiTv;
        this.tvAmount = tvAmount;
        this.tvApplicationAgreement = tvApplicationAgreement;
        this.tvBusinessLoanTitle = tvBusinessLoanTitle;
        this.tvConfinementPeriodContent = tvConfinementPeriodContent;
        this.tvConfinementPeriodSubContent = tvConfinementPeriodSubContent;
        this.tvReapplyDate = tvReapplyDate;
        this.tvTitle = tvTitle;
        this.viewLoanHomeBottomInfo = viewLoanHomeBottomInfo;
        this.viewLoanHomeBottomInfo2 = viewLoanHomeBottomInfo2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CsClOpenDoubleGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching. The returned root has no container
        // layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsClOpenDoubleGuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's own root, which
        // bind needs. The parent, when given, only supplies layout params.
        View root = inflater.inflate(LayoutIds.cs_cl_open_double_guide_view, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CsClOpenDoubleGuideViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this labelled block skips the constructor call. Control falls through to
        // the exception, with id left at the lookup that returned null.
        missingId: {
            id = ViewIds.barrier;
            // findChildViewById looks only below rootView and yields null on no match. The generic
            // result is cast to the declared variable type, so a view of a different class under
            // this id throws ClassCastException.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.bottomBarrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = ViewIds.checkAgreement;
            IconicsCheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkAgreement == null) {
                break missingId;
            }

            id = ViewIds.clBusinessLoanLayout;
            // Looked up as a plain View because only its presence is checked here. Its concrete
            // type is left to the nested binding.
            View clBusinessLoanLayout = ViewBindings.findChildViewById(rootView, id);
            if (clBusinessLoanLayout == null) {
                break missingId;
            }
            // Runs the nested bind on the found section before the remaining lookups. Failures
            // inside it surface from that call rather than through this method's missingId path.
            CsLayoutOpenBusinessLoanGuideViewBinding binding_clBusinessLoanLayout = CsLayoutOpenBusinessLoanGuideViewBinding.bind(clBusinessLoanLayout);

            id = ViewIds.groupConfinementPeriod;
            Group groupConfinementPeriod = ViewBindings.findChildViewById(rootView, id);
            if (groupConfinementPeriod == null) {
                break missingId;
            }

            id = ViewIds.ivBg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = ViewIds.ivCalendar;
            AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = ViewIds.ivCoin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = ViewIds.ivFinger;
            ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
            if (ivFinger == null) {
                break missingId;
            }

            id = ViewIds.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = ViewIds.layoutGetMoneyNow;
            Group layoutGetMoneyNow = ViewBindings.findChildViewById(rootView, id);
            if (layoutGetMoneyNow == null) {
                break missingId;
            }

            id = ViewIds.layoutNormal;
            LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormal == null) {
                break missingId;
            }

            id = ViewIds.layoutReview;
            LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
            if (layoutReview == null) {
                break missingId;
            }

            id = ViewIds.open_flexi_tv;
            TextView openFlexiTv = ViewBindings.findChildViewById(rootView, id);
            if (openFlexiTv == null) {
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

            id = ViewIds.tvBusinessLoanTitle;
            TextView tvBusinessLoanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessLoanTitle == null) {
                break missingId;
            }

            id = ViewIds.tvConfinementPeriodContent;
            TextView tvConfinementPeriodContent = ViewBindings.findChildViewById(rootView, id);
            if (tvConfinementPeriodContent == null) {
                break missingId;
            }

            id = ViewIds.tvConfinementPeriodSubContent;
            TextView tvConfinementPeriodSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvConfinementPeriodSubContent == null) {
                break missingId;
            }

            id = ViewIds.tvReapplyDate;
            TextView tvReapplyDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReapplyDate == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both LoanHomeBottomInfoView lookups must succeed. The two are distinguished only by
            // id, so the order of assignment into the fields follows these two separate lookups.
            id = ViewIds.viewLoanHomeBottomInfo;
            LoanHomeBottomInfoView viewLoanHomeBottomInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewLoanHomeBottomInfo == null) {
                break missingId;
            }

            id = ViewIds.viewLoanHomeBottomInfo2;
            LoanHomeBottomInfoView viewLoanHomeBottomInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLoanHomeBottomInfo2 == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root cast throws
            // ClassCastException if the layout's top element is not a FrameLayout.
            return new CsClOpenDoubleGuideViewBinding((FrameLayout) rootView, barrier, bottomBarrier,
                    checkAgreement, binding_clBusinessLoanLayout, groupConfinementPeriod, ivBg,
                    ivCalendar, ivCoin, ivFinger, ivGift, layoutGetMoneyNow, layoutNormal,
                    layoutReview, openFlexiTv, tvAmount, tvApplicationAgreement, tvBusinessLoanTitle,
                    tvConfinementPeriodContent, tvConfinementPeriodSubContent, tvReapplyDate, tvTitle,
                    viewLoanHomeBottomInfo, viewLoanHomeBottomInfo2);
        }
        // Converts the integer id of the first absent view into its resource name so the exception
        // message is readable, for example ending in tvReapplyDate when that view could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
