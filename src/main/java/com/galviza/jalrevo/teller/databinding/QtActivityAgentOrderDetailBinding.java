package com.galviza.jalrevo.teller.databinding;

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
import com.galviza.jalrevo.teller.R;

public final class QtActivityAgentOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OrderResultCustomerServiceModel modelOrderResultCustomerService;

  @NonNull
  public final OrderResultHeaderModel modelOrderResultHeader;

  public QtActivityAgentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull OrderResultCustomerServiceModel modelOrderResultCustomerService,
      @NonNull OrderResultHeaderModel modelOrderResultHeader) {
    this.rootView = rootView;
    this.modelOrderResultCustomerService = modelOrderResultCustomerService;
    this.modelOrderResultHeader = modelOrderResultHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityAgentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtActivityAgentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_agent_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityAgentOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.model_order_result_customer_service;
      OrderResultCustomerServiceModel modelOrderResultCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (modelOrderResultCustomerService == null) {
        break missingId;
      }

      id = R.id.model_order_result_header;
      OrderResultHeaderModel modelOrderResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (modelOrderResultHeader == null) {
        break missingId;
      }

      return new QtActivityAgentOrderDetailBinding((LinearLayout) rootView,
          modelOrderResultCustomerService, modelOrderResultHeader);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
