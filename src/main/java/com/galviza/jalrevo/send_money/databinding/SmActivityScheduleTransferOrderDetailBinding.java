package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;

public final class SmActivityScheduleTransferOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvTurnOff;

  @NonNull
  public final LinearLayout llActionContainer;

  public SmActivityScheduleTransferOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvTurnOff, @NonNull LinearLayout llActionContainer) {
    this.rootView = rootView;
    this.rvOrders = rvOrders;
    this.tvTurnOff = tvTurnOff;
    this.llActionContainer = llActionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmActivityScheduleTransferOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmActivityScheduleTransferOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_activity_schedule_transfer_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmActivityScheduleTransferOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvTurnOff;
      TextView tvTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOff == null) {
        break missingId;
      }

      id = R.id.ll_action_container;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      return new SmActivityScheduleTransferOrderDetailBinding((LinearLayout) rootView,
          rvOrders, tvTurnOff, llActionContainer);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
