package com.galviza.jalrevo.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.mikepenz.iconics.view.IconicsImageView;

public final class CoreLayoutPaymentFeeDetailDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView feeList;

  @NonNull
  public final IconicsImageView ivClose;

  @NonNull
  public final PpButton tvConfirm;

  @NonNull
  public final TextView tvTotalAmount;

  private CoreLayoutPaymentFeeDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView feeList, @NonNull IconicsImageView ivClose,
      @NonNull PpButton tvConfirm, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.feeList = feeList;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutPaymentFeeDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feeList;
      RecyclerView feeList = ViewBindings.findChildViewById(rootView, id);
      if (feeList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      IconicsImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      PpButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }
      return new CoreLayoutPaymentFeeDetailDialogBinding((LinearLayout) rootView, feeList, ivClose,
          tvConfirm, tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
