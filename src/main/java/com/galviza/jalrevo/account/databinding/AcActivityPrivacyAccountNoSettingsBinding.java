package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

public final class AcActivityPrivacyAccountNoSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpButton submitButton;

  @NonNull
  public final AppCompatCheckBox checkOne;

  @NonNull
  public final AppCompatCheckBox checkTwo;

  @NonNull
  public final ConstraintLayout emptyStateView;

  @NonNull
  public final CardView cashBoxPayOutSelectListener;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView accountNoText;

  public AcActivityPrivacyAccountNoSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull PpButton submitButton, @NonNull AppCompatCheckBox checkOne,
      @NonNull AppCompatCheckBox checkTwo, @NonNull ConstraintLayout emptyStateView,
      @NonNull CardView cashBoxPayOutSelectListener, @NonNull TextView tvPhoneNumber,
      @NonNull TextView accountNoText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.emptyStateView = emptyStateView;
    this.cashBoxPayOutSelectListener = cashBoxPayOutSelectListener;
    this.tvPhoneNumber = tvPhoneNumber;
    this.accountNoText = accountNoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
