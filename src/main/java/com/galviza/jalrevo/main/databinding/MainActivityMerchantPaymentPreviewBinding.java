package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivityMerchantPaymentPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupPreview;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvConfirmToPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewTopTransparentBg;

  public MainActivityMerchantPaymentPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPreview, @NonNull ImageView ivAvatar, @NonNull PpTitleBar titleBar, @NonNull TextView tvConfirmToPay, @NonNull TextView tvPhone, @NonNull View viewTopTransparentBg) {
    this.rootView = rootView;
    this.groupPreview = groupPreview;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvConfirmToPay = tvConfirmToPay;
    this.tvPhone = tvPhone;
    this.viewTopTransparentBg = viewTopTransparentBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
