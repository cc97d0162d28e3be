package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;

public final class SmLayoutScheduleTransferOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout llSummaryContainer;

  @NonNull
  public final LinearLayout llOrderDetailContainer;

  @NonNull
  public final android.widget.TextView tvHistoryInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout coreClOrderResult;

  public SmLayoutScheduleTransferOrderDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerView, @NonNull LinearLayout llSummaryContainer, @NonNull LinearLayout llOrderDetailContainer, @NonNull android.widget.TextView tvHistoryInfo, @NonNull androidx.constraintlayout.widget.ConstraintLayout coreClOrderResult) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.llSummaryContainer = llSummaryContainer;
    this.llOrderDetailContainer = llOrderDetailContainer;
    this.tvHistoryInfo = tvHistoryInfo;
    this.coreClOrderResult = coreClOrderResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmLayoutScheduleTransferOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmLayoutScheduleTransferOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_layout_schedule_transfer_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmLayoutScheduleTransferOrderDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_summary_container;
      LinearLayout llSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_container;
      LinearLayout llOrderDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv_history_info;
      android.widget.TextView tvHistoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryInfo == null) {
        break missingId;
      }

      id = R.id.core_cl_order_result;
      androidx.constraintlayout.widget.ConstraintLayout coreClOrderResult = ViewBindings.findChildViewById(rootView, id);
      if (coreClOrderResult == null) {
        break missingId;
      }

      return new SmLayoutScheduleTransferOrderDetailHeaderBinding((LinearLayout) rootView,
          (LinearLayout) rootView, llSummaryContainer, llOrderDetailContainer, tvHistoryInfo, coreClOrderResult);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
