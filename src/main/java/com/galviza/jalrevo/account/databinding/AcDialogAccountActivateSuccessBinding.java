package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

public final class AcDialogAccountActivateSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton submitButton;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBalanceLimit;

  @NonNull
  public final TextView tvDailyLimit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvTitle;

  public AcDialogAccountActivateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpButton submitButton, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvBalanceLimit, @NonNull TextView tvDailyLimit,
      @NonNull TextView tvLevel, @NonNull TextView tvMsg, @NonNull TextView tvNo,
      @NonNull TextView tvSubTitle1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBalanceLimit = tvBalanceLimit;
    this.tvDailyLimit = tvDailyLimit;
    this.tvLevel = tvLevel;
    this.tvMsg = tvMsg;
    this.tvNo = tvNo;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
