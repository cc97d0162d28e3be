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
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.main.R;

public final class MainActivityBuyEarlyRefundBillDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OrderResultHeaderModel mHead;

  @NonNull
  public final OrderResultCustomerServiceModel mCustomerService;

  public MainActivityBuyEarlyRefundBillDetailBinding(@NonNull LinearLayout rootView, @NonNull OrderResultHeaderModel mHead, @NonNull OrderResultCustomerServiceModel mCustomerService) {
    this.rootView = rootView;
    this.mHead = mHead;
    this.mCustomerService = mCustomerService;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBuyEarlyRefundBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBuyEarlyRefundBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_buy_early_refund_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBuyEarlyRefundBillDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_head;
      OrderResultHeaderModel mHead = ViewBindings.findChildViewById(rootView, id);
      if (mHead == null) {
        break missingId;
      }

      id = R.id.m_customer_service;
      OrderResultCustomerServiceModel mCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (mCustomerService == null) {
        break missingId;
      }

      return new MainActivityBuyEarlyRefundBillDetailBinding((LinearLayout) rootView, mHead, mCustomerService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
