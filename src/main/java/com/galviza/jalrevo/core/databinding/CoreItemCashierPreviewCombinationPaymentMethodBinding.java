package com.galviza.jalrevo.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;

public final class CoreItemCashierPreviewCombinationPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivCashierItemPaymentMethodIcon;

  @NonNull
  public final ImageView ivCashierItemSelected;

  @NonNull
  public final ImageView ivCashierItemSubPaymentMethodIcon;

  @NonNull
  public final TextView tvCashierItemPaymentBalance;

  @NonNull
  public final TextView tvCashierItemPaymentMethodName;

  @NonNull
  public final TextView tvCashierItemSubPaymentBalance;

  @NonNull
  public final TextView tvCashierItemSubPaymentMethodName;

  private CoreItemCashierPreviewCombinationPaymentMethodBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCashierItemPaymentMethodIcon, @NonNull ImageView ivCashierItemSelected,
      @NonNull ImageView ivCashierItemSubPaymentMethodIcon,
      @NonNull TextView tvCashierItemPaymentBalance,
      @NonNull TextView tvCashierItemPaymentMethodName,
      @NonNull TextView tvCashierItemSubPaymentBalance,
      @NonNull TextView tvCashierItemSubPaymentMethodName) {
    this.rootView = rootView;
    this.ivCashierItemPaymentMethodIcon = ivCashierItemPaymentMethodIcon;
    this.ivCashierItemSelected = ivCashierItemSelected;
    this.ivCashierItemSubPaymentMethodIcon = ivCashierItemSubPaymentMethodIcon;
    this.tvCashierItemPaymentBalance = tvCashierItemPaymentBalance;
    this.tvCashierItemPaymentMethodName = tvCashierItemPaymentMethodName;
    this.tvCashierItemSubPaymentBalance = tvCashierItemSubPaymentBalance;
    this.tvCashierItemSubPaymentMethodName = tvCashierItemSubPaymentMethodName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemCashierPreviewCombinationPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCashierItemPaymentMethodIcon;
      ImageView ivCashierItemPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashierItemPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.ivCashierItemSelected;
      ImageView ivCashierItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivCashierItemSelected == null) {
        break missingId;
      }

      id = R.id.ivCashierItemSubPaymentMethodIcon;
      ImageView ivCashierItemSubPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashierItemSubPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.tvCashierItemPaymentBalance;
      TextView tvCashierItemPaymentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierItemPaymentBalance == null) {
        break missingId;
      }

      id = R.id.tvCashierItemPaymentMethodName;
      TextView tvCashierItemPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierItemPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.tvCashierItemSubPaymentBalance;
      TextView tvCashierItemSubPaymentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierItemSubPaymentBalance == null) {
        break missingId;
      }

      id = R.id.tvCashierItemSubPaymentMethodName;
      TextView tvCashierItemSubPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierItemSubPaymentMethodName == null) {
        break missingId;
      }
      return new CoreItemCashierPreviewCombinationPaymentMethodBinding((CardView) rootView,
          ivCashierItemPaymentMethodIcon, ivCashierItemSelected, ivCashierItemSubPaymentMethodIcon,
          tvCashierItemPaymentBalance, tvCashierItemPaymentMethodName,
          tvCashierItemSubPaymentBalance, tvCashierItemSubPaymentMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
