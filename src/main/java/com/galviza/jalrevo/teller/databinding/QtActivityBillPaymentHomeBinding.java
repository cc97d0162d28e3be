/*
 * View binding that only wraps a LinearLayout root. It has bind but no inflate, so the caller
 * supplies the inflated root.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QtActivityBillPaymentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public QtActivityBillPaymentHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityBillPaymentHomeBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new QtActivityBillPaymentHomeBinding((LinearLayout) rootView);
  }
}
