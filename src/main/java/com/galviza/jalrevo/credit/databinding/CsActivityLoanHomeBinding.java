/*
 * Implements ViewBinding without binding any view; getRoot always returns null.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CsActivityLoanHomeBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

}
