package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainLayoutRewardTasksProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final FrameLayout flHintBar;

  @NonNull
  public final ImageView ivHintAnchor;

  @NonNull
  public final View reward1;

  @NonNull
  public final View reward2;

  @NonNull
  public final View reward3;

  @NonNull
  public final View reward4;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final View firstRewardItem;

  @NonNull
  public final View secondRewardItem;

  @NonNull
  public final View thirdRewardItem;

  @NonNull
  public final View fourthRewardItem;

  @NonNull
  public final AppCompatImageView firstProgressImage;

  @NonNull
  public final ImageView secondProgressImage;

  @NonNull
  public final ImageView thirdProgressImage;

  @NonNull
  public final FrameLayout tipsContainer;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvTips;

  public MainLayoutRewardTasksProgressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow1, @NonNull ImageView arrow2, @NonNull ImageView arrow3, @NonNull FrameLayout flHintBar, @NonNull ImageView ivHintAnchor, @NonNull View reward1, @NonNull View reward2, @NonNull View reward3, @NonNull View reward4, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.flHintBar = flHintBar;
    this.ivHintAnchor = ivHintAnchor;
    this.reward1 = reward1;
    this.reward2 = reward2;
    this.reward3 = reward3;
    this.reward4 = reward4;
    this.tvHint = tvHint;
    this.rootLayout = rootView;
    this.progressContainer = rootView;
    this.firstRewardItem = reward1;
    this.secondRewardItem = reward2;
    this.thirdRewardItem = reward3;
    this.fourthRewardItem = reward4;
    this.firstProgressImage = arrow1;
    this.secondProgressImage = arrow2;
    this.thirdProgressImage = arrow3;
    this.tipsContainer = flHintBar;
    this.ivIndicator = ivHintAnchor;
    this.tvTips = tvHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
