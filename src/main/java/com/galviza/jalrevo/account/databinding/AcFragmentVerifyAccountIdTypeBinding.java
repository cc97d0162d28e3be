package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * rootView and contentLayout are both LinearLayout, so the constructor order decides which is
 * which.
 */
public final class AcFragmentVerifyAccountIdTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PpTitleBar titleBar;

  public AcFragmentVerifyAccountIdTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull PpTitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
