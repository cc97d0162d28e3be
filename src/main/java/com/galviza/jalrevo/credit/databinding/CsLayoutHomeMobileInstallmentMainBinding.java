/*
 * Wraps a LinearLayout root for ViewBinding. The public constructor stores that root in a final
 * field, and getRoot returns it widened to View.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CsLayoutHomeMobileInstallmentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CsLayoutHomeMobileInstallmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
