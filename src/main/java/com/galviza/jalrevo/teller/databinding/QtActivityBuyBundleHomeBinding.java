/*
 * View binding for a layout whose only bound view is its LinearLayout root. inflate builds it, and
 * bind wraps it without any child lookups.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.galviza.jalrevo.teller.R;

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

  @NonNull
  public static QtActivityBuyBundleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView
   * after being inflated unattached.
   */
  @NonNull
  public static QtActivityBuyBundleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_buy_bundle_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityBuyBundleHomeBinding bind(@NonNull View rootView) {
    // No lookups run first, so this check is the only guard against a null root; casting null on
    // its own would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new QtActivityBuyBundleHomeBinding((LinearLayout) rootView);
  }
}
