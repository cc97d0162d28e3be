package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

public final class QtAirtimeActivityConfirmDowntimeOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final LinearLayout layoutCreditLimit;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final ImageView ivCreditLimitCheck;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final ImageView ivBalanceCheck;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  public QtAirtimeActivityConfirmDowntimeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemsLayout,
      @NonNull TextView tvAmount,
      @NonNull LinearLayout layoutCreditLimit,
      @NonNull TextView tvCreditLimit,
      @NonNull ImageView ivCreditLimitCheck,
      @NonNull LinearLayout layoutBalance,
      @NonNull TextView tvBalance,
      @NonNull ImageView ivBalanceCheck,
      @NonNull TextView btnConfirm,
      @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
    this.tvAmount = tvAmount;
    this.layoutCreditLimit = layoutCreditLimit;
    this.tvCreditLimit = tvCreditLimit;
    this.ivCreditLimitCheck = ivCreditLimitCheck;
    this.layoutBalance = layoutBalance;
    this.tvBalance = tvBalance;
    this.ivBalanceCheck = ivBalanceCheck;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtAirtimeActivityConfirmDowntimeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtAirtimeActivityConfirmDowntimeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_airtime_activity_confirm_downtime_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtAirtimeActivityConfirmDowntimeOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.layout_credit_limit;
      LinearLayout layoutCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditLimit == null) {
        break missingId;
      }

      id = R.id.tv_credit_limit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.iv_credit_limit_check;
      ImageView ivCreditLimitCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditLimitCheck == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance_check;
      ImageView ivBalanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceCheck == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new QtAirtimeActivityConfirmDowntimeOrderBinding((LinearLayout) rootView,
          itemsLayout, tvAmount, layoutCreditLimit, tvCreditLimit, ivCreditLimitCheck, layoutBalance, tvBalance, ivBalanceCheck, btnConfirm, btnCancel);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
