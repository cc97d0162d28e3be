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

  public AcSetAutoLogoutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoLogoutSwitch) {
    this.rootView = rootView;
    this.autoLogoutSwitch = autoLogoutSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
