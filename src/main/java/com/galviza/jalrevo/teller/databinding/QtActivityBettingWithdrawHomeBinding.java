package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * View binding for the betting withdraw home screen.
 */
public final class QtActivityBettingWithdrawHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout that hosts the screen content under the title bar.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final PpTitleBar viewTitleBar;

  public QtActivityBettingWithdrawHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull PpTitleBar viewTitleBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
