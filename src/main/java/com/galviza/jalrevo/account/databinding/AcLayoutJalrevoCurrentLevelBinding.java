package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;

public final class AcLayoutJalrevoCurrentLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupTier;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final IconicsImageView ivDailyLimitTips;

  @NonNull
  public final ImageView ivTier;

  @NonNull
  public final Group layoutState;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvDailyLimit;

  @NonNull
  public final TextView tvMaxBalance;

  @NonNull
  public final IconicsTextView tvQuota;

  @NonNull
  public final TextView tvTier;

  public AcLayoutJalrevoCurrentLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTier, @NonNull AppCompatImageView ivBg,
      @NonNull IconicsImageView ivDailyLimitTips, @NonNull ImageView ivTier,
      @NonNull Group layoutState, @NonNull TextView tvAmount1, @NonNull TextView tvAmount2,
      @NonNull TextView tvDailyLimit, @NonNull TextView tvMaxBalance,
      @NonNull IconicsTextView tvQuota, @NonNull TextView tvTier) {
    this.rootView = rootView;
    this.groupTier = groupTier;
    this.ivBg = ivBg;
    this.ivDailyLimitTips = ivDailyLimitTips;
    this.ivTier = ivTier;
    this.layoutState = layoutState;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvDailyLimit = tvDailyLimit;
    this.tvMaxBalance = tvMaxBalance;
    this.tvQuota = tvQuota;
    this.tvTier = tvTier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
