/*
 * View binding that holds a LinearLayout root and its title bar. Both views come in through the
 * constructor, because the class has no inflate or bind method.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class QtActivityAirtimeScheduleTopUpHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  public QtActivityAirtimeScheduleTopUpHomeBinding(@NonNull LinearLayout rootView,
      @NonNull PpTitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
