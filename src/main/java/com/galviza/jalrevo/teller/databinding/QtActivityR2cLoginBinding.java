package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;
import com.jalrevo.lib.ui.button.PpButton;

public final class QtActivityR2cLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpButton airtimeLogin;

  @NonNull
  public final ImageView airtimeProviderLogo;

  @NonNull
  public final TextView airtimeResendCode;

  @NonNull
  public final EditText airtimeSmsEdit;

  @NonNull
  public final TextView airtimeTips;

  @NonNull
  public final TextView tvError;

  @Nullable
  public final PpButton btnLogin;

  public QtActivityR2cLoginBinding(@NonNull LinearLayout rootView, @NonNull PpButton airtimeLogin,
      @NonNull ImageView airtimeProviderLogo, @NonNull TextView airtimeResendCode,
      @NonNull EditText airtimeSmsEdit, @NonNull TextView airtimeTips, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.airtimeLogin = airtimeLogin;
    this.airtimeProviderLogo = airtimeProviderLogo;
    this.airtimeResendCode = airtimeResendCode;
    this.airtimeSmsEdit = airtimeSmsEdit;
    this.airtimeTips = airtimeTips;
    this.tvError = tvError;
    this.btnLogin = airtimeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityR2cLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtActivityR2cLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_r2c_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityR2cLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.airtime_login;
      PpButton airtimeLogin = ViewBindings.findChildViewById(rootView, id);
      if (airtimeLogin == null) {
        break missingId;
      }

      id = R.id.airtime_provider_logo;
      ImageView airtimeProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (airtimeProviderLogo == null) {
        break missingId;
      }

      id = R.id.airtime_resend_code;
      TextView airtimeResendCode = ViewBindings.findChildViewById(rootView, id);
      if (airtimeResendCode == null) {
        break missingId;
      }

      id = R.id.airtime_sms_edit;
      EditText airtimeSmsEdit = ViewBindings.findChildViewById(rootView, id);
      if (airtimeSmsEdit == null) {
        break missingId;
      }

      id = R.id.airtime_tips;
      TextView airtimeTips = ViewBindings.findChildViewById(rootView, id);
      if (airtimeTips == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new QtActivityR2cLoginBinding((LinearLayout) rootView,
          airtimeLogin, airtimeProviderLogo, airtimeResendCode, airtimeSmsEdit, airtimeTips,
          tvError);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
