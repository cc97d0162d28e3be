/*
 * Binds a layout whose root view is itself the PpFormVertical input, so no children are looked up
 * and rootView and inputMobile hold the same object. The one-argument inflate uses no parent and
 * no attachment; bind checks for null and casts the root.
 */
package com.galviza.jalrevo.account.databinding;

import app.account.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.form.PpFormVertical;

public final class AcLayoutMobileEditViewBinding implements ViewBinding {
  @NonNull
  private final PpFormVertical rootView;

  @NonNull
  public final PpFormVertical inputMobile;

  private AcLayoutMobileEditViewBinding(@NonNull PpFormVertical rootView,
      @NonNull PpFormVertical inputMobile) {
    this.rootView = rootView;
    this.inputMobile = inputMobile;
  }

  @Override
  @NonNull
  public PpFormVertical getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLayoutMobileEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLayoutMobileEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ac_layout_mobile_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLayoutMobileEditViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    PpFormVertical inputMobile = (PpFormVertical) rootView;

    return new AcLayoutMobileEditViewBinding(inputMobile, inputMobile);
  }
}
