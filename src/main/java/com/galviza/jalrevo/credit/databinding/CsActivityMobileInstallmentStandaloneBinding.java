package com.galviza.jalrevo.credit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Built only through its public constructor. It has no inflate or bind factory, so callers must
 * find all three views themselves.
 */
public final class CsActivityMobileInstallmentStandaloneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PpTitleBar titleBar;

  public CsActivityMobileInstallmentStandaloneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull PpTitleBar titleBar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
