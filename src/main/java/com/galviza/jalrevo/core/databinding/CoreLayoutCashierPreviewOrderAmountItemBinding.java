package com.galviza.jalrevo.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.R;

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

  @NonNull
  public static CoreLayoutCashierPreviewOrderAmountItemBinding bind(@NonNull View rootView) {
    return new CoreLayoutCashierPreviewOrderAmountItemBinding((ConstraintLayout) rootView);
  }
}
