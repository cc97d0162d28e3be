package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.viewmodel.ModelAvailablePointItem;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;
import com.galviza.jalrevo.teller.ui.view.ModelTvRenewItem;

/**
 * Holds direct references to the views of one inflated layout so callers skip repeated lookups.
 * Every field is final and is set once in the constructor.
 */
public final class QtFragmentBillPaymentHomeTvBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ModelBillerTipsInfo billerTipsInfo;

    @NonNull
    public final SingleAdView adView;

    @NonNull
    public final ModelItemSelection itemSelection;

    @NonNull
    public final PpTitleBar titleBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ModelAvailablePointItem availablePointItem;

    @NonNull
    public final ModelNumberInputLayout numberInputLayout;

    @NonNull
    public final ModelTvRenewItem tvRenewItem;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewStub viewStub;

    /**
     * Arguments come in a different order from the field declarations, so callers must follow this
     * parameter list. rootView, topLayout, middleLayout and footerLayout are all LinearLayouts, so
     * swapping two of them compiles and binds the wrong view.
     */
    public QtFragmentBillPaymentHomeTvBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatCheckBox checkBox,
            @NonNull ConstraintLayout constraintLayout, @NonNull CircularProgressIndicator progressIndicator,
            @NonNull View dividerView, @NonNull ImageView imageView,
            @NonNull LinearLayout topLayout, @NonNull LinearLayout middleLayout, @NonNull LinearLayout footerLayout,
            @NonNull ModelAvailablePointItem availablePointItem, @NonNull ModelNumberInputLayout numberInputLayout,
            @NonNull ModelTvRenewItem model_tv_renew_item, @NonNull ModelBillerTipsInfo billerTipsInfo,
            @NonNull ViewStub viewStub, @NonNull SingleAdView adView,
            @NonNull ModelItemSelection itemSelection, @NonNull PpTitleBar titleBar,
            @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
        // rootLayout is the object getRoot returns.
        this.rootLayout = rootView;
        this.tabLayout = tabLayout;
        this.appBarLayout = appBarLayout;
        this.checkBox = checkBox;
        this.constraintLayout = constraintLayout;
        this.progressIndicator = progressIndicator;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.footerLayout = footerLayout;
        this.availablePointItem = availablePointItem;
        this.numberInputLayout = numberInputLayout;
        // The parameter model_tv_renew_item is stored under the field tvRenewItem.
        this.tvRenewItem = model_tv_renew_item;
        this.billerTipsInfo = billerTipsInfo;
        this.viewStub = viewStub;
        this.adView = adView;
        this.itemSelection = itemSelection;
        this.titleBar = titleBar;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer LinearLayout passed in as rootView. This is the view to attach to a
     * parent.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
