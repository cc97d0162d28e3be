/*
 * Binds a layout item whose root is kept as a plain View and whose children include two
 * ConstraintLayouts, three ImageViews, two LinearLayouts, a LottieAnimationView, an
 * AVLoadingIndicatorView, RecyclerViews and three TextViews. Only bind is provided, so the caller
 * inflates the tree itself. bind checks fifteen ids in a fixed order and throws a
 * NullPointerException naming the first one absent, or else builds the binding.
 */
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
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtLayoutAvailableCouponPointItemBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Found at R.id.constraint_layout and checked first; contentLayout is a second
     * ConstraintLayout at R.id.contentLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leftImage;

    /**
     * AVLoadingIndicatorView at R.id.loadingIndicator; a view of another class there throws
     * ClassCastException in bind.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * LinearLayout at R.id.points_layout; llPoint is a second LinearLayout at R.id.llPoint.
     */
    @NonNull
    public final LinearLayout pointsLayout;

    @NonNull
    public final ImageView rightImage;

    /**
     * An uncast root, so its class is not checked; getRoot returns it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout llPoint;

    /**
     * Plain View at R.id.lottieView, unlike animationView, which bind casts to LottieAnimationView
     * at R.id.animation_view.
     */
    @NonNull
    public final View lottieView;

    /**
     * RecyclerView at R.id.ryCoupon, the only RecyclerView this binding keeps in a field.
     */
    @NonNull
    public final RecyclerView ryCoupon;

    @NonNull
    public final TextView tvNumber;

    /**
     * Stores arguments without checks. Three ImageView and two ConstraintLayout parameters share
     * types, so bind's argument order alone decides which field receives which view.
     */
    public QtLayoutAvailableCouponPointItemBinding(@NonNull View rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView leftImage,
            @NonNull ImageView centerImage, @NonNull ImageView rightImage,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout pointsLayout,
            @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull LinearLayout llPoint,
        @NonNull View lottieView, @NonNull RecyclerView ryCoupon, @NonNull TextView tvNumber) {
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
        this.llPoint = llPoint;
        this.lottieView = lottieView;
        this.ryCoupon = ryCoupon;
        this.tvNumber = tvNumber;
    }

    /**
     * Returns the uncast root given to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is cast at the assignment, so a view of the wrong class throws
     * ClassCastException instead of reaching the missing-id message.
     */
    @NonNull
    public static QtLayoutAvailableCouponPointItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if R.id.constraint_layout and R.id.left_image are found but
            // R.id.center_image is not, id holds R.id.center_image at the break and the message
            // ends in id/center_image.
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.center_image;
            ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.points_layout;
            LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointsLayout == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // Required like every other id here: a layout without R.id.recyclerView makes bind
            // throw, even though no field of the binding keeps this view.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.llPoint;
            LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.lottieView;
            View lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.ryCoupon;
            RecyclerView ryCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ryCoupon == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // No cast is applied to the root, so any View class is accepted as root.
            return new QtLayoutAvailableCouponPointItemBinding(rootView,
                    constraintLayout, leftImage, centerImage, rightImage, contentLayout, pointsLayout,
                    animationView, recyclerView, titleText, subtitleText, loadingIndicator, llPoint,
                    lottieView, ryCoupon, tvNumber);
        }
        // getResourceName turns the failed id into package:type/name text; the unchecked exception
        // needs no throws clause.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
