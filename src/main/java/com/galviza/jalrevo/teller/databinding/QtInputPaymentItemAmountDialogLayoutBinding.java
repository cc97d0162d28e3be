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
import com.google.android.flexbox.FlexboxLayout;
import com.jalrevo.lib.ui.edit.PpAmountEditText;

public final class QtInputPaymentItemAmountDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final PpAmountEditText etAmountInput;

  @NonNull
  public final FlexboxLayout flexboxPaymentAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvItemName;

  public QtInputPaymentItemAmountDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btConfirm, @NonNull PpAmountEditText etAmountInput,
      @NonNull FlexboxLayout flexboxPaymentAmount, @NonNull ImageView ivClose,
      @NonNull TextView tvCashback, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etAmountInput = etAmountInput;
    this.flexboxPaymentAmount = flexboxPaymentAmount;
    this.ivClose = ivClose;
    this.tvCashback = tvCashback;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtInputPaymentItemAmountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtInputPaymentItemAmountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_input_payment_item_amount_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtInputPaymentItemAmountDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_amount_input;
      PpAmountEditText etAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (etAmountInput == null) {
        break missingId;
      }

      id = R.id.flexbox_payment_amount;
      FlexboxLayout flexboxPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (flexboxPaymentAmount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new QtInputPaymentItemAmountDialogLayoutBinding((LinearLayout) rootView,
          btConfirm, etAmountInput, flexboxPaymentAmount, ivClose, tvCashback, tvItemName);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
