package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.async.AsyncViewStub;
import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivityCouponPackageResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final ViewStub vsHeader;

  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final AsyncViewStub asyncSingleAd;

  @NonNull
  public final ViewStub assetsAdStub;

  @NonNull
  public final ViewStub complianceAdStub;

  @NonNull
  public final ViewStub bottomStub;

  @NonNull
  public final ImageView amountView;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final View resultTwoBtnView;

  @NonNull
  public final TextView resultLeftBtn;

  @NonNull
  public final TextView resultRightBtn;

  public MainActivityCouponPackageResultBinding(@NonNull LinearLayout rootView, @NonNull PpTitleBar titleBar, @NonNull ViewStub vsHeader, @NonNull ViewStub headerStub, @NonNull AsyncViewStub asyncSingleAd, @NonNull ViewStub assetsAdStub, @NonNull ViewStub complianceAdStub, @NonNull ViewStub bottomStub, @NonNull ImageView amountView, @NonNull LinearLayout llOrderInfo, @NonNull View resultTwoBtnView, @NonNull TextView resultLeftBtn, @NonNull TextView resultRightBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.vsHeader = vsHeader;
    this.headerStub = headerStub;
    this.asyncSingleAd = asyncSingleAd;
    this.assetsAdStub = assetsAdStub;
    this.complianceAdStub = complianceAdStub;
    this.bottomStub = bottomStub;
    this.amountView = amountView;
    this.llOrderInfo = llOrderInfo;
    this.resultTwoBtnView = resultTwoBtnView;
    this.resultLeftBtn = resultLeftBtn;
    this.resultRightBtn = resultRightBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCouponPackageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCouponPackageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_coupon_package_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCouponPackageResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vs_header;
      ViewStub vsHeader = ViewBindings.findChildViewById(rootView, id);
      if (vsHeader == null) {
        break missingId;
      }

      id = R.id.header_stub;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = R.id.asyncSingleAd;
      AsyncViewStub asyncSingleAd = ViewBindings.findChildViewById(rootView, id);
      if (asyncSingleAd == null) {
        break missingId;
      }

      id = R.id.assets_ad_stub;
      ViewStub assetsAdStub = ViewBindings.findChildViewById(rootView, id);
      if (assetsAdStub == null) {
        break missingId;
      }

      id = R.id.compliance_ad_stub;
      ViewStub complianceAdStub = ViewBindings.findChildViewById(rootView, id);
      if (complianceAdStub == null) {
        break missingId;
      }

      id = R.id.bottomStub;
      ViewStub bottomStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomStub == null) {
        break missingId;
      }

      id = R.id.amount_view;
      ImageView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.result_two_btn_view;
      View resultTwoBtnView = ViewBindings.findChildViewById(rootView, id);
      if (resultTwoBtnView == null) {
        break missingId;
      }

      id = R.id.result_left_btn;
      TextView resultLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultLeftBtn == null) {
        break missingId;
      }

      id = R.id.result_right_btn;
      TextView resultRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultRightBtn == null) {
        break missingId;
      }

      return new MainActivityCouponPackageResultBinding((LinearLayout) rootView, titleBar, vsHeader, headerStub, asyncSingleAd, assetsAdStub, complianceAdStub, bottomStub, amountView, llOrderInfo, resultTwoBtnView, resultLeftBtn, resultRightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
