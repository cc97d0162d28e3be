package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The root is typed as a plain View, so rootView offers no layout-specific methods without a cast.
 */
public final class QtLayoutActivityBannerWithCouponBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View rootView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * viewPager must come before recyclerView.
     */
    public QtLayoutActivityBannerWithCouponBinding(@NonNull View rootView, @NonNull ViewPager2 viewPager, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
