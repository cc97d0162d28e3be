package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

public final class AcFragmentJalrevoLevelUpTier3StepBillsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final CardView layoutAddress;

  @NonNull
  public final LinearLayout receiptView;

  @NonNull
  public final PpButton textViewConfirm;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLine2;

  public AcFragmentJalrevoLevelUpTier3StepBillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull CardView layoutAddress,
      @NonNull LinearLayout receiptView, @NonNull PpButton textViewConfirm,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvLine2) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.layoutAddress = layoutAddress;
    this.receiptView = receiptView;
    this.textViewConfirm = textViewConfirm;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvLine2 = tvLine2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
