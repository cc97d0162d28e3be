package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainActivityMinorGuardianManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainItemTorneRaBinding cslTop;

  public MainActivityMinorGuardianManagerBinding(@NonNull LinearLayout rootView, @NonNull MainItemTorneRaBinding cslTop) {
    this.rootView = rootView;
    this.cslTop = cslTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
