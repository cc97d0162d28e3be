package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentT3QuotaManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton submitButton;

  @NonNull
  public final AppCompatCheckBox checkAgreement;

  @NonNull
  public final Group groupAgreement;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final AppCompatSeekBar seekBarAmount;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @NonNull
  public final TextView tvTitle;

  public AcFragmentT3QuotaManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpButton submitButton, @NonNull AppCompatCheckBox checkAgreement,
      @NonNull Group groupAgreement, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2,
      @NonNull AppCompatSeekBar seekBarAmount, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvAmount, @NonNull TextView tvMsg,
      @NonNull TextView tvMsg2, @NonNull TextView tvMsg3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.checkAgreement = checkAgreement;
    this.groupAgreement = groupAgreement;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.seekBarAmount = seekBarAmount;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvAmount = tvAmount;
    this.tvMsg = tvMsg;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
