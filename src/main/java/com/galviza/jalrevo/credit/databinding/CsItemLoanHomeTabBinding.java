/*
 * ViewBinding implementation with no fields or constructor, so it holds no view references.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CsItemLoanHomeTabBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
