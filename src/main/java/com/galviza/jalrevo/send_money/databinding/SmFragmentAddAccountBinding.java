package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;

public final class SmFragmentAddAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvToBank;

  @NonNull
  public final TextView tvToWallet;

  @NonNull
  public final View vIndicatorToBanks;

  @NonNull
  public final View vIndicatorToWallet;

  public SmFragmentAddAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvToBank,
      @NonNull TextView tvToWallet, @NonNull View vIndicatorToBanks,
      @NonNull View vIndicatorToWallet) {
    this.rootView = rootView;
    this.tvToBank = tvToBank;
    this.tvToWallet = tvToWallet;
    this.vIndicatorToBanks = vIndicatorToBanks;
    this.vIndicatorToWallet = vIndicatorToWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_fragment_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentAddAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_to_bank;
      TextView tvToBank = ViewBindings.findChildViewById(rootView, id);
      if (tvToBank == null) {
        break missingId;
      }

      id = R.id.tv_to_jalrevo;
      TextView tvToWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvToWallet == null) {
        break missingId;
      }

      id = R.id.v_indicator_to_banks;
      View vIndicatorToBanks = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorToBanks == null) {
        break missingId;
      }

      id = R.id.v_indicator_to_jalrevo;
      View vIndicatorToWallet = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorToWallet == null) {
        break missingId;
      }

      return new SmFragmentAddAccountBinding((ConstraintLayout) rootView,
          tvToBank, tvToWallet, vIndicatorToBanks, vIndicatorToWallet);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
