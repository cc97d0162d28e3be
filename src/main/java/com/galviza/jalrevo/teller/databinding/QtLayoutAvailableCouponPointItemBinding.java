package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds references to one inflated layout's views. The root is typed as a plain View.
 */
public final class QtLayoutAvailableCouponPointItemBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final LinearLayout pointsLayout;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Several parameters share a type: two ConstraintLayouts, three ImageViews and two TextViews.
     * Arguments must follow this exact order, because a swap compiles and binds the wrong view.
     */
    public QtLayoutAvailableCouponPointItemBinding(@NonNull View rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView leftImage,
            @NonNull ImageView centerImage, @NonNull ImageView rightImage,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout pointsLayout,
            @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull AVLoadingIndicatorView loadingIndicator) {
        // rootView is the object getRoot returns.
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.pointsLayout = pointsLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingIndicator = loadingIndicator;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
