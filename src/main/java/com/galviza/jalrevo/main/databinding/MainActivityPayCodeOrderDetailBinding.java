package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;

public final class MainActivityPayCodeOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutResultAmountList;

  @NonNull
  public final LinearLayout layoutResultInfoList;

  @NonNull
  public final OrderResultCustomerServiceModel modelCustomerService;

  @NonNull
  public final OrderResultHeaderModel modelResultHeader;

  @NonNull
  public final OrderResultViewReceiptModel modelResultReceipt;

  public MainActivityPayCodeOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutResultAmountList, @NonNull LinearLayout layoutResultInfoList, @NonNull OrderResultCustomerServiceModel modelCustomerService, @NonNull OrderResultHeaderModel modelResultHeader, @NonNull OrderResultViewReceiptModel modelResultReceipt) {
    this.rootView = rootView;
    this.layoutResultAmountList = layoutResultAmountList;
    this.layoutResultInfoList = layoutResultInfoList;
    this.modelCustomerService = modelCustomerService;
    this.modelResultHeader = modelResultHeader;
    this.modelResultReceipt = modelResultReceipt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
