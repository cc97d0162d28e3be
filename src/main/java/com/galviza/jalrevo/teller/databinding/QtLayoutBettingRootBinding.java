package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.betting.ui.view.ModelBillerSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.R;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;
import com.jalrevo.lib.ui.edit.PpAmountEditText;

public final class QtLayoutBettingRootBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ModelBillerSelection billerSelection;

  @NonNull
  public final PpAmountEditText inputAmount;

  @NonNull
  public final ModelNumberInputLayout modelInputCustomer;

  @NonNull
  public final SingleAdView qfhdAdView;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final RecyclerView amountRecyclerView;

  @NonNull
  public final ModelBillerTipsInfo tipsView;

  public QtLayoutBettingRootBinding(@NonNull View rootView,
      @NonNull ModelBillerSelection billerSelection, @NonNull PpAmountEditText inputAmount,
      @NonNull ModelNumberInputLayout modelInputCustomer, @NonNull SingleAdView qfhdAdView,
      @NonNull RecyclerView rvCouponList, @NonNull RecyclerView amountRecyclerView,
      @NonNull ModelBillerTipsInfo tipsView) {
    this.rootView = rootView;
    this.billerSelection = billerSelection;
    this.inputAmount = inputAmount;
    this.modelInputCustomer = modelInputCustomer;
    this.qfhdAdView = qfhdAdView;
    this.rvCouponList = rvCouponList;
    this.amountRecyclerView = amountRecyclerView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtLayoutBettingRootBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.qt_layout_betting_root, parent);
    return bind(parent);
  }

  @NonNull
  public static QtLayoutBettingRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.billerSelection;
      ModelBillerSelection billerSelection = ViewBindings.findChildViewById(rootView, id);
      if (billerSelection == null) {
        break missingId;
      }

      id = R.id.inputAmount;
      PpAmountEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.modelInputCustomer;
      ModelNumberInputLayout modelInputCustomer = ViewBindings.findChildViewById(rootView, id);
      if (modelInputCustomer == null) {
        break missingId;
      }

      id = R.id.qfhdAdView;
      SingleAdView qfhdAdView = ViewBindings.findChildViewById(rootView, id);
      if (qfhdAdView == null) {
        break missingId;
      }

      id = R.id.rvCouponList;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.amountRecyclerView;
      RecyclerView amountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (amountRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipsView;
      ModelBillerTipsInfo tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      return new QtLayoutBettingRootBinding(rootView,
          billerSelection, inputAmount, modelInputCustomer, qfhdAdView, rvCouponList, amountRecyclerView, tipsView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
