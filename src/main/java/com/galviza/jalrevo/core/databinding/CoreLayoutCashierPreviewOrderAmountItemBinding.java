package com.galviza.jalrevo.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.R;
import com.galviza.jalrevo.core.ui.widget.AmountUnitLayout;

public final class CoreLayoutCashierPreviewOrderAmountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AmountUnitLayout amountUnitLayout;

  public CoreLayoutCashierPreviewOrderAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountUnitLayout amountUnitLayout) {
    this.rootView = rootView;
    this.amountUnitLayout = amountUnitLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutCashierPreviewOrderAmountItemBinding bind(@NonNull View rootView) {
    AmountUnitLayout amountUnitLayout = rootView.findViewById(R.id.amountUnitLayout);
    if (amountUnitLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.amountUnitLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CoreLayoutCashierPreviewOrderAmountItemBinding((ConstraintLayout) rootView, amountUnitLayout);
  }
}
