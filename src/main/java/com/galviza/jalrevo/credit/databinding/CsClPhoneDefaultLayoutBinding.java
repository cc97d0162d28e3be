package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.credit.R;

public final class CsClPhoneDefaultLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final View llCustomerService;

  @NonNull
  public final TextView tvCustomerServicePhone;

  public CsClPhoneDefaultLayoutBinding(@NonNull View rootView, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivPhone, @NonNull ImageView ivDescription, @NonNull View llCustomerService,
      @NonNull TextView tvCustomerServicePhone) {
    this.rootView = rootView;
    this.ivCustomerService = ivCustomerService;
    this.ivPhone = ivPhone;
    this.ivDescription = ivDescription;
    this.llCustomerService = llCustomerService;
    this.tvCustomerServicePhone = tvCustomerServicePhone;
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
    int id = R.id.ivCustomerService;
    ImageView ivCustomerService = rootView.findViewById(id);
    if (ivCustomerService == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.ivPhone;
    ImageView ivPhone = rootView.findViewById(id);
    if (ivPhone == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.ivDescription;
    ImageView ivDescription = rootView.findViewById(id);
    if (ivDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.llCustomerService;
    View llCustomerService = rootView.findViewById(id);
    if (llCustomerService == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.tvCustomerServicePhone;
    TextView tvCustomerServicePhone = rootView.findViewById(id);
    if (tvCustomerServicePhone == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new CsClPhoneDefaultLayoutBinding(rootView, ivCustomerService, ivPhone, ivDescription,
        llCustomerService, tvCustomerServicePhone);
  }
}
