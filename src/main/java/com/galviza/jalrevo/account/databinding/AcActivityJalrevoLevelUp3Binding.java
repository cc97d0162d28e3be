/*
 * Holds the root ConstraintLayout and the ActivityWebView inside it, exposed through getRoot and
 * the public fields. There is no inflate or bind method here, so a caller supplies both views to
 * the constructor.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.ActivityWebView;

public final class AcActivityJalrevoLevelUp3Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ActivityWebView webView;

  public AcActivityJalrevoLevelUp3Binding(ConstraintLayout rootView,
      ActivityWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
