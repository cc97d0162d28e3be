package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that exposes only the root LinearLayout of the buy bundle home screen.
 */
public final class QtActivityBuyBundleHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public QtActivityBuyBundleHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
