package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivityMinorResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView successText;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView validUntil;

  public MainActivityMinorResultBinding(@NonNull LinearLayout rootView, @NonNull TextView completeButton, @NonNull TextView successText, @NonNull PpTitleBar titleBar, @NonNull TextView validUntil) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.successText = successText;
    this.titleBar = titleBar;
    this.validUntil = validUntil;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
