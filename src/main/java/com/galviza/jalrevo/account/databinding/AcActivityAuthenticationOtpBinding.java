/*
 * Holds the root LinearLayout of an OTP screen and its two child views, and getRoot returns that
 * root. There is no inflate or bind method, so the caller finds the views itself and passes them
 * to the constructor.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeSimpleView;

public final class AcActivityAuthenticationOtpBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final OneTimeCodeSimpleView viewOTC;

  public final TextView tvMessage;

  /**
   * Arguments are positional, and tvMessage comes before viewOTC here, the reverse of the
   * field order.
   */
  public AcActivityAuthenticationOtpBinding(LinearLayout rootView, TextView tvMessage,
      OneTimeCodeSimpleView viewOTC) {
    this.rootView = rootView;
    this.viewOTC = viewOTC;
    this.tvMessage = tvMessage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
