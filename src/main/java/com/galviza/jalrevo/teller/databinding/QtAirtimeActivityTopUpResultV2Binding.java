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

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.viewmodel.FailResultPageAdView;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;
import com.galviza.jalrevo.teller.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class QtAirtimeActivityTopUpResultV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TransactionResultHeaderModel aaturvResultProgressView;

  @NonNull
  public final SingleAdView acturAd;

  @NonNull
  public final TextView acturTopupAgainBtn;

  @NonNull
  public final FailResultPageAdView failOkcardAd;

  @NonNull
  public final ImageView ivViewDetail;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final TransactionResultHeaderModel statusView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvViewDetail;

  public QtAirtimeActivityTopUpResultV2Binding(@NonNull LinearLayout rootView,
      @NonNull TransactionResultHeaderModel aaturvResultProgressView, @NonNull SingleAdView acturAd,
      @NonNull TextView acturTopupAgainBtn, @NonNull FailResultPageAdView failOkcardAd,
      @NonNull ImageView ivViewDetail, @NonNull LinearLayout llOrderInfo,
      @NonNull TransactionResultHeaderModel statusView, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.aaturvResultProgressView = aaturvResultProgressView;
    this.acturAd = acturAd;
    this.acturTopupAgainBtn = acturTopupAgainBtn;
    this.failOkcardAd = failOkcardAd;
    this.ivViewDetail = ivViewDetail;
    this.llOrderInfo = llOrderInfo;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtAirtimeActivityTopUpResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtAirtimeActivityTopUpResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_airtime_activity_top_up_result_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtAirtimeActivityTopUpResultV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aaturv_result_progress_view;
      TransactionResultHeaderModel aaturvResultProgressView = ViewBindings.findChildViewById(rootView, id);
      if (aaturvResultProgressView == null) {
        break missingId;
      }

      id = R.id.actur_ad;
      SingleAdView acturAd = ViewBindings.findChildViewById(rootView, id);
      if (acturAd == null) {
        break missingId;
      }

      id = R.id.actur_topup_again_btn;
      TextView acturTopupAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (acturTopupAgainBtn == null) {
        break missingId;
      }

      id = R.id.fail_okcard_ad;
      FailResultPageAdView failOkcardAd = ViewBindings.findChildViewById(rootView, id);
      if (failOkcardAd == null) {
        break missingId;
      }

      id = R.id.iv_view_detail;
      ImageView ivViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivViewDetail == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.statusView;
      TransactionResultHeaderModel statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new QtAirtimeActivityTopUpResultV2Binding((LinearLayout) rootView,
          aaturvResultProgressView, acturAd, acturTopupAgainBtn, failOkcardAd, ivViewDetail,
          llOrderInfo, statusView, titleBar, tvViewDetail);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
