package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;

/**
 * Holds references to one inflated layout's views. Once a ViewStub is inflated it leaves the view
 * hierarchy. After that the three stub fields point at detached views, so use the view that
 * inflate() returns.
 */
public final class QtFragmentBuyBundleHomePageNgContentBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ModelBillerTipsInfo billerTipsInfo;

    @NonNull
    public final SingleAdView adView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ViewStub contentStub;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ModelMobileWithIconInputLayout mobileInputLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewStub errorStub;

    @NonNull
    public final ViewStub offlineStub;

    /**
     * Three ViewStubs and two FrameLayouts share types in this list. A swapped argument still
     * compiles, so the call site must follow this exact order.
     */
    public QtFragmentBuyBundleHomePageNgContentBinding(@NonNull FrameLayout rootView, @NonNull ViewStub contentStub,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ModelMobileWithIconInputLayout mobileInputLayout, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ViewStub errorStub, @NonNull CircularProgressIndicator progressIndicator,
            @NonNull View dividerView, @NonNull FrameLayout frameLayout,
            @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
            @NonNull ModelBillerTipsInfo billerTipsInfo, @NonNull ViewStub offlineStub, @NonNull SingleAdView adView) {
        // rootView is the outer FrameLayout and is the object getRoot returns.
        this.rootLayout = rootView;
        this.contentStub = contentStub;
        this.appBarLayout = appBarLayout;
        this.mobileInputLayout = mobileInputLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.coordinatorLayout = coordinatorLayout;
        this.errorStub = errorStub;
        this.progressIndicator = progressIndicator;
        this.dividerView = dividerView;
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.billerTipsInfo = billerTipsInfo;
        this.offlineStub = offlineStub;
        this.adView = adView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
