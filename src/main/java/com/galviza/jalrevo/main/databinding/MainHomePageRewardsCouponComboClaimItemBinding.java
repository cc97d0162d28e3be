package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

public final class MainHomePageRewardsCouponComboClaimItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton submitButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public MainHomePageRewardsCouponComboClaimItemBinding(@NonNull ConstraintLayout rootView, @NonNull PpButton submitButton, @NonNull ImageView backgroundImage, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.backgroundImage = backgroundImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
