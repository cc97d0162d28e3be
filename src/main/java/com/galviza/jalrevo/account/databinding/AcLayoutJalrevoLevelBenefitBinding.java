package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;

public final class AcLayoutJalrevoLevelBenefitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IconicsImageView ivTier1Selected;

  @NonNull
  public final IconicsImageView ivTier2Selected;

  @NonNull
  public final IconicsImageView ivTier3Selected;

  @NonNull
  public final ConstraintLayout layoutTier1;

  @NonNull
  public final ConstraintLayout layoutTier2;

  @NonNull
  public final ConstraintLayout layoutTier3;

  @NonNull
  public final TextView tvHeaderDailyLimit;

  @NonNull
  public final TextView tvHeaderLevel;

  @NonNull
  public final TextView tvHeaderMaxBalance;

  @NonNull
  public final TextView tvTier1;

  @NonNull
  public final TextView tvTier1Amount1;

  @NonNull
  public final TextView tvTier1Amount2;

  @NonNull
  public final TextView tvTier1NextLevel;

  @NonNull
  public final TextView tvTier2;

  @NonNull
  public final TextView tvTier2Amount1;

  @NonNull
  public final TextView tvTier2Amount2;

  @NonNull
  public final TextView tvTier2NextLevel;

  @NonNull
  public final TextView tvTier3;

  @NonNull
  public final TextView tvTier3Amount1;

  @NonNull
  public final TextView tvTier3Amount2;

  @NonNull
  public final TextView tvTier3NextLevel;

  @NonNull
  public final TextView tvTitle;

  public AcLayoutJalrevoLevelBenefitBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IconicsImageView ivTier1Selected, @NonNull IconicsImageView ivTier2Selected,
      @NonNull IconicsImageView ivTier3Selected, @NonNull ConstraintLayout layoutTier1,
      @NonNull ConstraintLayout layoutTier2, @NonNull ConstraintLayout layoutTier3,
      @NonNull TextView tvHeaderDailyLimit, @NonNull TextView tvHeaderLevel,
      @NonNull TextView tvHeaderMaxBalance, @NonNull TextView tvTier1,
      @NonNull TextView tvTier1Amount1, @NonNull TextView tvTier1Amount2,
      @NonNull TextView tvTier1NextLevel, @NonNull TextView tvTier2,
      @NonNull TextView tvTier2Amount1, @NonNull TextView tvTier2Amount2,
      @NonNull TextView tvTier2NextLevel, @NonNull TextView tvTier3,
      @NonNull TextView tvTier3Amount1, @NonNull TextView tvTier3Amount2,
      @NonNull TextView tvTier3NextLevel, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivTier1Selected = ivTier1Selected;
    this.ivTier2Selected = ivTier2Selected;
    this.ivTier3Selected = ivTier3Selected;
    this.layoutTier1 = layoutTier1;
    this.layoutTier2 = layoutTier2;
    this.layoutTier3 = layoutTier3;
    this.tvHeaderDailyLimit = tvHeaderDailyLimit;
    this.tvHeaderLevel = tvHeaderLevel;
    this.tvHeaderMaxBalance = tvHeaderMaxBalance;
    this.tvTier1 = tvTier1;
    this.tvTier1Amount1 = tvTier1Amount1;
    this.tvTier1Amount2 = tvTier1Amount2;
    this.tvTier1NextLevel = tvTier1NextLevel;
    this.tvTier2 = tvTier2;
    this.tvTier2Amount1 = tvTier2Amount1;
    this.tvTier2Amount2 = tvTier2Amount2;
    this.tvTier2NextLevel = tvTier2NextLevel;
    this.tvTier3 = tvTier3;
    this.tvTier3Amount1 = tvTier3Amount1;
    this.tvTier3Amount2 = tvTier3Amount2;
    this.tvTier3NextLevel = tvTier3NextLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
