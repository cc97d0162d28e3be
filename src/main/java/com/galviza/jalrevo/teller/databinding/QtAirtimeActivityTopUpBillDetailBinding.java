package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.model.OrderDetailInfoListModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.teller.ui.view.RewardActionView;
import com.galviza.jalrevo.teller.R;

public final class QtAirtimeActivityTopUpBillDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final OrderResultHeaderModel orderResultHeader;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final View detailLayout;

  @NonNull
  public final View dueBillLayout;

  @NonNull
  public final View refundView;

  @NonNull
  public final ViewStub rewardStub;

  /** The order's extend fields; absent from layouts without them. */
  @Nullable
  public final OrderDetailInfoListModel extendFieldsView;

  /** The reward action; absent from layouts without it. */
  @Nullable
  public final RewardActionView rewardActionView;

  public QtAirtimeActivityTopUpBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHint, @NonNull OrderResultHeaderModel orderResultHeader,
      @NonNull LinearLayout amountContainer, @NonNull View detailLayout,
      @NonNull View dueBillLayout, @NonNull View refundView, @NonNull ViewStub rewardStub) {
    this.rootView = rootView;
    this.tvHint = tvHint;
    this.orderResultHeader = orderResultHeader;
    this.amountContainer = amountContainer;
    this.detailLayout = detailLayout;
    this.dueBillLayout = dueBillLayout;
    this.refundView = refundView;
    this.rewardStub = rewardStub;
    this.extendFieldsView = rootView.findViewById(R.id.extendFieldsView);
    this.rewardActionView = rootView.findViewById(R.id.rewardActionView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtAirtimeActivityTopUpBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtAirtimeActivityTopUpBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_airtime_activity_top_up_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtAirtimeActivityTopUpBillDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.orderResultHeader;
      OrderResultHeaderModel orderResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderResultHeader == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      View detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.dueBillLayout;
      View dueBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueBillLayout == null) {
        break missingId;
      }

      id = R.id.refundView;
      View refundView = ViewBindings.findChildViewById(rootView, id);
      if (refundView == null) {
        break missingId;
      }

      id = R.id.rewardStub;
      ViewStub rewardStub = ViewBindings.findChildViewById(rootView, id);
      if (rewardStub == null) {
        break missingId;
      }

      return new QtAirtimeActivityTopUpBillDetailBinding((LinearLayout) rootView, tvHint,
          orderResultHeader, amountContainer, detailLayout, dueBillLayout, refundView, rewardStub);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
