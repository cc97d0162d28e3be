/*
 * View binding for a LinearLayout screen with a FrameLayout content container and a title bar.
 * inflate builds it, and bind looks views up by id in order. The first one not found ends binding
 * with a NullPointerException naming it.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtActivityBettingWithdrawHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * viewTitleBar and titleBar are both found under R.id.titleBar, so they refer to the same
   * PpTitleBar.
   */
  @NonNull
  public final PpTitleBar viewTitleBar;

  @NonNull
  public final PpTitleBar titleBar;

  public QtActivityBettingWithdrawHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull PpTitleBar viewTitleBar,
      @NonNull PpTitleBar titleBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.viewTitleBar = viewTitleBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityBettingWithdrawHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent when attachToParent is true; that case
   * requires a non-null parent.
   */
  @NonNull
  public static QtActivityBettingWithdrawHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_betting_withdraw_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityBettingWithdrawHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // First lookup of titleBar; the next lookup repeats the same id and so returns this same
      // view.
      id = R.id.titleBar;
      PpTitleBar viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Cannot fail once the previous lookup succeeded, because it searches the same id in the
      // same tree.
      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new QtActivityBettingWithdrawHomeBinding((LinearLayout) rootView,
          contentContainer, viewTitleBar, titleBar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
