/*
 * Binds the sign-up success layout to typed fields. inflate builds ac_activity_sign_up_success,
 * adds it to a parent when asked, and calls bind, which finds sixteen required child views by id
 * and hands them, with the root, to the constructor. getRoot returns that root LinearLayout. Every
 * view is mandatory, so a layout change that drops or renames one of these ids, or changes a
 * view's type, fails when bind runs.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcActivitySignUpSuccessBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final PpButton tvUseNow;

  public final LinearLayout couponView;

  public final AppCompatImageView ivHowTo;

  public final ConstraintLayout layoutRewards;

  public final AppCompatImageView ivBg;

  public final AppCompatImageView ivHeaderTitle;

  public final IconicsTextView iconicTextView;

  public final RecyclerView offeringRv;

  public final AppCompatImageView ivTitle;

  public final ConstraintLayout secondConstraintLayout;

  public final AppCompatImageView ivCouponBg2;

  public final AppCompatImageView ivMiddle;

  public final TextView tvRewardTitle;

  public final AppCompatImageView ivCouponBg3;

  public final AppCompatImageView ivBack;

  public final ConstraintLayout layoutCoupon;

  /**
   * Eight parameters are AppCompatImageView and three are ConstraintLayout, so swapping two of the
   * same type compiles and silently binds the wrong view. ivBack and layoutCoupon come last, after
   * tvUseNow, and bind passes the arguments in exactly this order.
   */
  public AcActivitySignUpSuccessBinding(LinearLayout rootView,
      LinearLayout couponView, IconicsTextView iconicTextView,
      AppCompatImageView ivBg, AppCompatImageView ivCouponBg2,
      AppCompatImageView ivCouponBg3, AppCompatImageView ivHeaderTitle,
      AppCompatImageView ivHowTo, AppCompatImageView ivMiddle,
      AppCompatImageView ivTitle, ConstraintLayout layoutRewards,
      ConstraintLayout secondConstraintLayout, RecyclerView offeringRv,
      TextView tvRewardTitle, PpButton tvUseNow, AppCompatImageView ivBack,
      ConstraintLayout layoutCoupon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCoupon = layoutCoupon;
    this.tvUseNow = tvUseNow;
    this.couponView = couponView;
    this.ivHowTo = ivHowTo;
    this.layoutRewards = layoutRewards;
    this.ivBg = ivBg;
    this.ivHeaderTitle = ivHeaderTitle;
    this.iconicTextView = iconicTextView;
    this.offeringRv = offeringRv;
    this.ivTitle = ivTitle;
    this.secondConstraintLayout = secondConstraintLayout;
    this.ivCouponBg2 = ivCouponBg2;
    this.ivMiddle = ivMiddle;
    this.tvRewardTitle = tvRewardTitle;
    this.ivCouponBg3 = ivCouponBg3;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivitySignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is built detached and
    // nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivitySignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view with addView afterwards when asked, so bind
    // receives the layout root rather than the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ac_activity_sign_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivitySignUpSuccessBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the first id that was not found.
    int id;
    // The labeled block gives one exit for every failed lookup. The sixteen lookups run in order,
    // the first null jumps to the throw below, and later ids are never checked. If only ivMiddle
    // were absent, the seven views before it resolve, id is the ivMiddle id, and the message names
    // that resource.
    missingId: {
      id = R.id.couponView;
      LinearLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      // The id is spelled iconic_text_view while the field is iconicTextView; ids here mix
      // underscore and camel-case spellings, and each must match the layout exactly.
      id = R.id.iconic_text_view;
      IconicsTextView iconicTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconicTextView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCouponBg2;
      AppCompatImageView ivCouponBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg2 == null) {
        break missingId;
      }

      id = R.id.ivCouponBg3;
      AppCompatImageView ivCouponBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg3 == null) {
        break missingId;
      }

      id = R.id.ivHeaderTitle;
      AppCompatImageView ivHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ivHowTo;
      AppCompatImageView ivHowTo = ViewBindings.findChildViewById(rootView, id);
      if (ivHowTo == null) {
        break missingId;
      }

      id = R.id.ivMiddle;
      AppCompatImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutRewards;
      ConstraintLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.second_constraint_layout;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.offeringRv;
      RecyclerView offeringRv = ViewBindings.findChildViewById(rootView, id);
      if (offeringRv == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvUseNow;
      PpButton tvUseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNow == null) {
        break missingId;
      }

      // ivBack and layoutCoupon are checked last, after tvUseNow, in the same order they take in
      // the constructor.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new AcActivitySignUpSuccessBinding((LinearLayout) rootView, couponView,
          iconicTextView, ivBg, ivCouponBg2, ivCouponBg3, ivHeaderTitle, ivHowTo, ivMiddle,
          ivTitle, layoutRewards, secondConstraintLayout, offeringRv, tvRewardTitle, tvUseNow,
          ivBack, layoutCoupon);
    }
    // getResourceName gives the package:type/name form of the failing id for the message, so a
    // missing view is reported as a NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
