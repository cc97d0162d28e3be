package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeSimpleView;

public final class AcActivityAuthenticationOtpBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final OneTimeCodeSimpleView otpCodeView;

  public final TextView titleText;

  /**
   * Arguments are positional, and titleText comes before otpCodeView here, the reverse of the
   * field order.
   */
  public AcActivityAuthenticationOtpBinding(LinearLayout rootView, TextView titleText,
      OneTimeCodeSimpleView otpCodeView) {
    this.rootView = rootView;
    this.otpCodeView = otpCodeView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
