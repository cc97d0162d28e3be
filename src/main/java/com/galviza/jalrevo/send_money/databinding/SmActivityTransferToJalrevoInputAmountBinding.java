package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;

public final class SmActivityTransferToJalrevoInputAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmLayoutTransferInputLastOrderBinding includeLastOrder;

  @NonNull
  public final TextView nextButton;

  public SmActivityTransferToJalrevoInputAmountBinding(@NonNull LinearLayout rootView,
      @NonNull SmLayoutTransferInputLastOrderBinding includeLastOrder,
      @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.includeLastOrder = includeLastOrder;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmActivityTransferToJalrevoInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmActivityTransferToJalrevoInputAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_activity_transfer_to_jalrevo_input_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmActivityTransferToJalrevoInputAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeLastOrder;
      View includeLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (includeLastOrder == null) {
        break missingId;
      }
      SmLayoutTransferInputLastOrderBinding binding_includeLastOrder = SmLayoutTransferInputLastOrderBinding.bind(includeLastOrder);

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new SmActivityTransferToJalrevoInputAmountBinding((LinearLayout) rootView,
          binding_includeLastOrder, nextButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
