package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AcDialogIdentifyVerificationErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View viewGap;

  public AcDialogIdentifyVerificationErrorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull FrameLayout layout,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull TextView tvFill, @NonNull TextView tvMsg, @NonNull View viewGap) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layout = layout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFill = tvFill;
    this.tvMsg = tvMsg;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
