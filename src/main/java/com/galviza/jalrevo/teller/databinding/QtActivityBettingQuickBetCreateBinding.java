package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that exposes only its root ConstraintLayout.
 */
public final class QtActivityBettingQuickBetCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public QtActivityBettingQuickBetCreateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
