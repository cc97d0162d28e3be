package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.PinEntryView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentVerifyAccountPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final PinEntryView pinView;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvForgetPin;

  @NonNull
  public final TextView tvTitle;

  public AcFragmentVerifyAccountPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull PinEntryView pinView, @NonNull TextView textViewMessage,
      @NonNull PpTitleBar titleBar, @NonNull TextView tvForgetPin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.pinView = pinView;
    this.textViewMessage = textViewMessage;
    this.titleBar = titleBar;
    this.tvForgetPin = tvForgetPin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
