package com.galviza.jalrevo.main.databinding;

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

import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;
import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivityPayCodeTransactionResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final View titleBarBg;

  @NonNull
  public final TransactionResultHeaderModel viewHeader;

  @NonNull
  public final TransactionResultHeaderModel headerModel;

  @NonNull
  public final TransactionResultHeaderModel loadingView;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final View viewDetail;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvComplete;

  public MainActivityPayCodeTransactionResultBinding(@NonNull LinearLayout rootView, @NonNull PpTitleBar titleBar, @NonNull View titleBarBg, @NonNull TransactionResultHeaderModel viewHeader, @NonNull TransactionResultHeaderModel headerModel, @NonNull TransactionResultHeaderModel loadingView, @NonNull LinearLayout llOrderInfo, @NonNull View viewDetail, @NonNull ImageView ivDetail, @NonNull TextView tvDetail, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.viewHeader = viewHeader;
    this.headerModel = headerModel;
    this.loadingView = loadingView;
    this.llOrderInfo = llOrderInfo;
    this.viewDetail = viewDetail;
    this.ivDetail = ivDetail;
    this.tvDetail = tvDetail;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPayCodeTransactionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPayCodeTransactionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_pay_code_transaction_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPayCodeTransactionResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarBg;
      View titleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      TransactionResultHeaderModel viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.header_model;
      TransactionResultHeaderModel headerModel = ViewBindings.findChildViewById(rootView, id);
      if (headerModel == null) {
        break missingId;
      }

      id = R.id.loadingView;
      TransactionResultHeaderModel loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.viewDetail;
      View viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      return new MainActivityPayCodeTransactionResultBinding((LinearLayout) rootView, titleBar, titleBarBg, viewHeader, headerModel, loadingView, llOrderInfo, viewDetail, ivDetail, tvDetail, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
