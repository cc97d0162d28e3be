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
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
