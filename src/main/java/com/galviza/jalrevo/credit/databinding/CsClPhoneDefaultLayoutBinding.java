package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.credit.R;

public final class CsClPhoneDefaultLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CsClPhoneDefaultLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsClPhoneDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cs_cl_phone_default_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CsClPhoneDefaultLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CsClPhoneDefaultLayoutBinding(rootView);
  }
}
