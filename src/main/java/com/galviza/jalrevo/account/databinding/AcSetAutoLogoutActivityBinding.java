package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AcSetAutoLogoutActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView autoLogoutSwitch;

  /** The auto-logout options, laid out as in the options dialog. */
  @NonNull
  public final AcLayoutAutoLogoutOptionsBinding optionsLayout;

  @NonNull
  public final View confirmView;

  public AcSetAutoLogoutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoLogoutSwitch, @NonNull AcLayoutAutoLogoutOptionsBinding optionsLayout,
      @NonNull View confirmView) {
    this.rootView = rootView;
    this.autoLogoutSwitch = autoLogoutSwitch;
    this.optionsLayout = optionsLayout;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
