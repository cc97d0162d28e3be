package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

public final class QtActivityAutoTopupOverlayBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  /**
   * A nested binding for the included bottom layout, not a view. Reach its views through it.
   */
  @NonNull
  public final QtLayoutAutoTopupOverlayBottomBinding bottomLayout;

  @NonNull
  public final View scrimView;

  public QtActivityAutoTopupOverlayBinding(@NonNull MotionLayout rootView,
      @NonNull QtLayoutAutoTopupOverlayBottomBinding bottomLayout, @NonNull View scrimView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.scrimView = scrimView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
