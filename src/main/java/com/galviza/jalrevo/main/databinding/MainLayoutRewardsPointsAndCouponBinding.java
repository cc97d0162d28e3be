package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.text.ImageTextView;

public final class MainLayoutRewardsPointsAndCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout couponView;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivTrialCash;

  @NonNull
  public final RecyclerView rewardsList;

  @NonNull
  public final ConstraintLayout rightView;

  @NonNull
  public final TextView tvClaimed;

  @NonNull
  public final ImageTextView tvCoupon;

  @NonNull
  public final ImageTextView tvCouponAmount;

  @NonNull
  public final TextView tvPointAmount;

  @NonNull
  public final TextView tvPointAmount2;

  @NonNull
  public final PpButton tvPointClaim;

  @NonNull
  public final ImageTextView tvPoints;

  @NonNull
  public final TextView tvToBeClaimed;

  @NonNull
  public final ImageTextView tvTrialCash;

  @NonNull
  public final TextView tvTrialCashAmount;

  @NonNull
  public final TextView tvTrialCashToClaimed;

  @NonNull
  public final FrameLayout viewTrialCashToClaimed;

  @NonNull
  public final PpButton allBillList;

  /** The coupon count (ImageTextView), as the points-and-coupon handler names it. */
  @NonNull
  public final ImageTextView couponItem;

  /** The points balance text. */
  @NonNull
  public final TextView tvPointBalance;

  /** The trial cash already claimed. */
  @NonNull
  public final TextView tvTrialCashClaimed;

  /** The trial cash still to claim, and its frame. */
  @NonNull
  public final TextView tvTrialCashUnclaimed;

  @NonNull
  public final FrameLayout layoutUnclaimed;

  /** The loading placeholder over the card, when the layout has one. */
  public final View layoutPlaceholder;

  public MainLayoutRewardsPointsAndCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout couponView, @NonNull ImageView ivCoupon, @NonNull ImageView ivPoints, @NonNull ImageView ivTrialCash, @NonNull RecyclerView rewardsList, @NonNull ConstraintLayout rightView, @NonNull TextView tvClaimed, @NonNull ImageTextView tvCoupon, @NonNull ImageTextView tvCouponAmount, @NonNull TextView tvPointAmount, @NonNull TextView tvPointAmount2, @NonNull PpButton tvPointClaim, @NonNull ImageTextView tvPoints, @NonNull TextView tvToBeClaimed, @NonNull ImageTextView tvTrialCash, @NonNull TextView tvTrialCashAmount, @NonNull TextView tvTrialCashToClaimed, @NonNull FrameLayout viewTrialCashToClaimed) {
    this.rootView = rootView;
    this.couponView = couponView;
    this.ivCoupon = ivCoupon;
    this.ivPoints = ivPoints;
    this.ivTrialCash = ivTrialCash;
    this.rewardsList = rewardsList;
    this.rightView = rightView;
    this.tvClaimed = tvClaimed;
    this.tvCoupon = tvCoupon;
    this.tvCouponAmount = tvCouponAmount;
    this.tvPointAmount = tvPointAmount;
    this.tvPointAmount2 = tvPointAmount2;
    this.tvPointClaim = tvPointClaim;
    this.tvPoints = tvPoints;
    this.tvToBeClaimed = tvToBeClaimed;
    this.tvTrialCash = tvTrialCash;
    this.tvTrialCashAmount = tvTrialCashAmount;
    this.tvTrialCashToClaimed = tvTrialCashToClaimed;
    this.viewTrialCashToClaimed = viewTrialCashToClaimed;
    this.allBillList = tvPointClaim;
    this.couponItem = tvCouponAmount;
    this.tvPointBalance = tvPointAmount;
    this.tvTrialCashClaimed = tvTrialCashAmount;
    this.tvTrialCashUnclaimed = tvTrialCashToClaimed;
    this.layoutUnclaimed = viewTrialCashToClaimed;
    this.layoutPlaceholder = rootView.findViewById(com.galviza.jalrevo.main.R.id.layoutPlaceholder);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
