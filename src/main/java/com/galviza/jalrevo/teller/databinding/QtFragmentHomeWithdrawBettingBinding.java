package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;

/**
 * Holds references to one inflated layout's views. The root is a FrameLayout, and every field is
 * set once in the constructor.
 */
public final class QtFragmentHomeWithdrawBettingBinding implements ViewBinding {

    @NonNull
    public final PpAmountEditText amountEditText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final BannerAdView bannerAdView;

    @NonNull
    public final ModelItemSelection itemSelection;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final ModelNumberInputLayout primaryInputLayout;

    @NonNull
    public final ModelNumberInputLayout secondaryInputLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters share types in runs: four LinearLayouts, three TextViews, two FrameLayouts and
     * two ModelNumberInputLayouts. A swapped argument compiles and binds the wrong view, and
     * primaryInputLayout and secondaryInputLayout are especially easy to exchange.
     */
    public QtFragmentHomeWithdrawBettingBinding(@NonNull FrameLayout rootView, @NonNull BannerAdView bannerAdView,
            @NonNull LinearLayout formLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull LinearLayout amountLayout, @NonNull TextView hintText,
            @NonNull LinearLayout feeLayout, @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout bottomLayout, @NonNull PpAmountEditText amountEditText,
            @NonNull FrameLayout contentFrame, @NonNull ModelItemSelection itemSelection,
            @NonNull ModelNumberInputLayout primaryInputLayout, @NonNull ModelNumberInputLayout secondaryInputLayout) {
        // rootLayout is the object getRoot returns.
        this.rootLayout = rootView;
        this.bannerAdView = bannerAdView;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountLayout = amountLayout;
        this.hintText = hintText;
        this.feeLayout = feeLayout;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.amountEditText = amountEditText;
        this.contentFrame = contentFrame;
        this.itemSelection = itemSelection;
        this.primaryInputLayout = primaryInputLayout;
        this.secondaryInputLayout = secondaryInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
