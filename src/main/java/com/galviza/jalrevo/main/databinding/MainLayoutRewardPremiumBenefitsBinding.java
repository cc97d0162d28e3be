package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.ui.view.ModelPremiumScrollNotice;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the benefits section's views. The root is typed as a plain View, so any view class is
 * accepted and getRoot() returns it unchanged.
 */
public final class MainLayoutRewardPremiumBenefitsBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout benefitsContainer;

    @NonNull
    public final RecyclerView benefitsList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final ModelPremiumScrollNotice scrollNotice;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    // The first RecyclerView argument is not kept.
    public MainLayoutRewardPremiumBenefitsBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView arrowIcon, @NonNull LinearLayout benefitsContainer, @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull RecyclerView view, @NonNull RecyclerView benefitsList, @NonNull ModelPremiumScrollNotice scrollNotice, @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull TextView footerText, @NonNull TextView actionText, @NonNull View dividerView) {
        // Five TextView and three ImageView arguments share types, so passing them in the wrong
        // order compiles but binds the wrong views.
        this.rootView = rootView;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.arrowIcon = arrowIcon;
        this.benefitsContainer = benefitsContainer;
        this.loadingIndicator = loadingIndicator;
        // Takes the RecyclerView argument that follows the dropped one, not the first RecyclerView
        // passed.
        this.benefitsList = benefitsList;
        this.scrollNotice = scrollNotice;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.dividerView = dividerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
