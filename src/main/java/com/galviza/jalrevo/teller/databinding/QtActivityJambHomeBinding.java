/*
 * Holds typed references to one screen's views: a banner ad, an amount field, an item selector,
 * two number inputs, three text views, a content layout and a title bar, ten child views under a
 * LinearLayout root. It offers only the constructor and getRoot, so whoever builds it must look
 * the views up and pass them in. No id lookup or missing-view check happens here.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;

public final class QtActivityJambHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BannerAdView bannerAd;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final PpAmountEditText amountInput;

    @NonNull
    public final ModelItemSelection itemSelection;

    /**
     * numberInput and secondNumberInput share a type, so only the order of the constructor
     * arguments decides which is which; a swapped call still compiles.
     */
    @NonNull
    public final ModelNumberInputLayout numberInput;

    @NonNull
    public final ModelNumberInputLayout secondNumberInput;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final PpTitleBar titleBar;

    @NonNull
    public final TextView footerText;

    public QtActivityJambHomeBinding(@NonNull LinearLayout rootView, @NonNull BannerAdView bannerAd,
                                     @NonNull ConstraintLayout contentLayout, @NonNull PpAmountEditText amountInput,
                                     @NonNull ModelItemSelection itemSelection, @NonNull ModelNumberInputLayout numberInput,
                                     @NonNull ModelNumberInputLayout secondNumberInput, @NonNull TextView subtitleText,
                                     @NonNull TextView hintText, @NonNull PpTitleBar titleBar,
                                     @NonNull TextView footerText) {
        this.rootLayout = rootView;
        this.bannerAd = bannerAd;
        this.contentLayout = contentLayout;
        this.amountInput = amountInput;
        this.itemSelection = itemSelection;
        this.numberInput = numberInput;
        this.secondNumberInput = secondNumberInput;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.titleBar = titleBar;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
