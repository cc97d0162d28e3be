/*
 * Satisfies the ViewBinding interface alone, declaring no views, no inflate and no bind.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AcLayoutInvitationCodeBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
