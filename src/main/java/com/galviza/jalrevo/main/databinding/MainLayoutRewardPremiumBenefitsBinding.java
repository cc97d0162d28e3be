/*
 * Binds twenty-four child views found by R ids under a root that may be any View, since bind never
 * casts it. Lookups run in a fixed order, and the first absent id ends bind with a
 * NullPointerException naming it. When all are found, the constructor stores twenty-three of them
 * and the root. The view under R.id.rv_premium_list is still required by bind, so removing that id
 * from the layout makes binding fail even though nothing exposes that view.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.galviza.jalrevo.ui.view.ModelPremiumScrollNotice;
import com.wang.avi.AVLoadingIndicatorView;

public final class MainLayoutRewardPremiumBenefitsBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Must be a LinearLayout or a subclass, as must llPremiumTrial, for the typed lookups in bind
     * to pass.
     */
    @NonNull
    public final LinearLayout benefitsContainer;

    @NonNull
    public final RecyclerView benefitsList;

    /**
     * Plain View type, so the lookup in bind checks only that R.id.dividerView exists, not its
     * class.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView leftIcon;

    /**
     * Must be an AVLoadingIndicatorView in the layout, or the typed lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Custom view from com.galviza.jalrevo.ui.view. The layout must declare this class or a
     * subclass under R.id.scrollNotice.
     */
    @NonNull
    public final ModelPremiumScrollNotice scrollNotice;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView actionText;

    /**
     * Declared as View, so bind accepts any root class. Callers needing layout-specific methods
     * must cast getRoot themselves.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RecyclerView rvBenefits;

    @NonNull
    public final RecyclerView rvIndicator;

    /**
     * Plain View like dividerView, so only the presence of a view under R.id.viewClickNotice is
     * checked.
     */
    @NonNull
    public final View viewClickNotice;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivLevelIcon;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final LinearLayout llPremiumTrial;

    @NonNull
    public final ImageView ivTrialIcon;

    @NonNull
    public final TextView tvTrialContent;

    /**
     * A TextView, so any TextView subclass, a Button included, satisfies the lookup.
     */
    @NonNull
    public final TextView btnTrial;

    // The first RecyclerView argument is not kept.
    public MainLayoutRewardPremiumBenefitsBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView arrowIcon, @NonNull LinearLayout benefitsContainer, @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull RecyclerView view, @NonNull RecyclerView benefitsList, @NonNull ModelPremiumScrollNotice scrollNotice, @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull TextView footerText, @NonNull TextView actionText, @NonNull View dividerView, @NonNull RecyclerView rvBenefits, @NonNull RecyclerView rvIndicator, @NonNull View viewClickNotice, @NonNull ImageView ivIcon, @NonNull ImageView ivLevelIcon, @NonNull TextView tvSubTitle, @NonNull LinearLayout llPremiumTrial, @NonNull ImageView ivTrialIcon, @NonNull TextView tvTrialContent, @NonNull TextView btnTrial) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.arrowIcon = arrowIcon;
        this.benefitsContainer = benefitsContainer;
        this.loadingIndicator = loadingIndicator;
        this.benefitsList = benefitsList;
        this.scrollNotice = scrollNotice;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.dividerView = dividerView;
        this.rvBenefits = rvBenefits;
        this.rvIndicator = rvIndicator;
        this.viewClickNotice = viewClickNotice;
        this.ivIcon = ivIcon;
        this.ivLevelIcon = ivLevelIcon;
        this.tvSubTitle = tvSubTitle;
        this.llPremiumTrial = llPremiumTrial;
        this.ivTrialIcon = ivTrialIcon;
        this.tvTrialContent = tvTrialContent;
        this.btnTrial = btnTrial;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Only the children's presence and classes are checked; the root is passed through uncast.
     */
    public static MainLayoutRewardPremiumBenefitsBinding bind(View rootView) {
        // Holds the id being looked up at each step, so after a break it identifies the missing
        // view.
        int id;
        // Every break lands on the error path below; otherwise the block exits only through its
        // return.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.benefits_container;
            LinearLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
            if (benefitsContainer == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.rv_premium_list;
            // Looked up and null-checked like the rest, so R.id.rv_premium_list is required even
            // though its sole use is being passed to the constructor.
            RecyclerView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.benefits_list;
            // A separate required RecyclerView, distinct by id from rv_premium_list, rvBenefits
            // and rvIndicator; bind makes four RecyclerView lookups in all.
            RecyclerView benefitsList = ViewBindings.findChildViewById(rootView, id);
            if (benefitsList == null) {
                break missingId;
            }

            id = R.id.scrollNotice;
            ModelPremiumScrollNotice scrollNotice = ViewBindings.findChildViewById(rootView, id);
            if (scrollNotice == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.rvBenefits;
            RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
            if (rvBenefits == null) {
                break missingId;
            }

            id = R.id.rvIndicator;
            RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rvIndicator == null) {
                break missingId;
            }

            id = R.id.viewClickNotice;
            View viewClickNotice = ViewBindings.findChildViewById(rootView, id);
            if (viewClickNotice == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivLevelIcon;
            ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelIcon == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // The remaining views are required too. A layout without llPremiumTrial fails here,
            // before ivTrialIcon, tvTrialContent or btnTrial are tried.
            id = R.id.llPremiumTrial;
            LinearLayout llPremiumTrial = ViewBindings.findChildViewById(rootView, id);
            if (llPremiumTrial == null) {
                break missingId;
            }

            id = R.id.ivTrialIcon;
            ImageView ivTrialIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTrialIcon == null) {
                break missingId;
            }

            id = R.id.tvTrialContent;
            TextView tvTrialContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTrialContent == null) {
                break missingId;
            }

            id = R.id.btnTrial;
            TextView btnTrial = ViewBindings.findChildViewById(rootView, id);
            if (btnTrial == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups returned non-null; rootView is passed as
            // given.
            return new MainLayoutRewardPremiumBenefitsBinding(rootView, titleText, leftIcon, rightIcon, arrowIcon, benefitsContainer, loadingIndicator, view, benefitsList, scrollNotice, subtitleText, descriptionText, footerText, actionText, dividerView, rvBenefits, rvIndicator, viewClickNotice, ivIcon, ivLevelIcon, tvSubTitle, llPremiumTrial, ivTrialIcon, tvTrialContent, btnTrial);
        }
        // getResourceName yields a package:type/name string, so the message ends in id/btnTrial
        // when only the last lookup failed. An id unknown to the resources makes it throw
        // Resources.NotFoundException instead of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
