package com.galviza.jalrevo.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CoreLayoutCashierPreviewOrderAmountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CoreLayoutCashierPreviewOrderAmountItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
