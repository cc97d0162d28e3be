/*
 * View binding for a layout that exposes only its ConstraintLayout root. bind wraps the given root
 * without looking up any child.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.galviza.jalrevo.teller.R;

public final class QtActivityBettingQuickBetCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public QtActivityBettingQuickBetCreateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityBettingQuickBetCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static QtActivityBettingQuickBetCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_betting_quick_bet_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups to fail first, so this explicit null check is what stops a null
   * root from being cast and stored; casting null succeeds in Java.
   */
  @NonNull
  public static QtActivityBettingQuickBetCreateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws ClassCastException here.
    return new QtActivityBettingQuickBetCreateBinding((ConstraintLayout) rootView);
  }
}
