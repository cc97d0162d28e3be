package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AcActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView textViewComplete;

  @NonNull
  public final TextView tvRemark;

  public AcActivityDeviceDetailBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull TextView textViewComplete, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.textViewComplete = textViewComplete;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
