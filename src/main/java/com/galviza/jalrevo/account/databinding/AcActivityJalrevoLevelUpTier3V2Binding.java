/*
 * Holds the root LinearLayout and its PpTitleBar, and getRoot returns the root. The caller must
 * find the title bar itself and pass both views to the constructor.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcActivityJalrevoLevelUpTier3V2Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final PpTitleBar titleBar;

  public AcActivityJalrevoLevelUpTier3V2Binding(LinearLayout rootView,
      PpTitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
