package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.main.R;

public final class MainActivityInterBankCashInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OrderResultCustomerServiceModel mCustomerService;

  public MainActivityInterBankCashInBinding(@NonNull LinearLayout rootView, @NonNull OrderResultCustomerServiceModel mCustomerService) {
    this.rootView = rootView;
    this.mCustomerService = mCustomerService;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityInterBankCashInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityInterBankCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_inter_bank_cash_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityInterBankCashInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_customer_service;
      OrderResultCustomerServiceModel mCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (mCustomerService == null) {
        break missingId;
      }

      return new MainActivityInterBankCashInBinding((LinearLayout) rootView, mCustomerService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
