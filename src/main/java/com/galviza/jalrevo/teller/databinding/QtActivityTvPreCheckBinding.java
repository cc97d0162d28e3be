package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

public final class QtActivityTvPreCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectNewBouquet;

  @NonNull
  public final CheckBox cbSelectRenewBouquet;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRenewUnexpiredArrow;

  @NonNull
  public final ImageView ivViewLogo;

  @NonNull
  public final LinearLayout llBundleView;

  @NonNull
  public final LinearLayout llNewBouquet;

  @NonNull
  public final LinearLayout llRenewExpired;

  @NonNull
  public final LinearLayout llRenewUnexpired;

  @NonNull
  public final RecyclerView rvRenewExpired;

  @NonNull
  public final RecyclerView rvRenewUnexpired;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectBouquetAmountTv;

  @NonNull
  public final TextView selectBouquetNameTv;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBillerName;

  @NonNull
  public final TextView tvBundleView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNewBouquetTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvPreTitleBar;

  @NonNull
  public final TextView tvRenewPay;

  @NonNull
  public final TextView tvViewDesc;

  public QtActivityTvPreCheckBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectNewBouquet, @NonNull CheckBox cbSelectRenewBouquet,
      @NonNull ImageView ivImage, @NonNull ImageView ivRenewUnexpiredArrow,
      @NonNull ImageView ivViewLogo, @NonNull LinearLayout llBundleView,
      @NonNull LinearLayout llNewBouquet, @NonNull LinearLayout llRenewExpired,
      @NonNull LinearLayout llRenewUnexpired, @NonNull RecyclerView rvRenewExpired,
      @NonNull RecyclerView rvRenewUnexpired, @NonNull ScrollView scrollView,
      @NonNull TextView selectBouquetAmountTv, @NonNull TextView selectBouquetNameTv,
      @NonNull TextView tvAccountName, @NonNull TextView tvBillerName,
      @NonNull TextView tvBundleView, @NonNull TextView tvError,
      @NonNull TextView tvNewBouquetTitle, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberTitle, @NonNull TextView tvPreTitleBar,
      @NonNull TextView tvRenewPay, @NonNull TextView tvViewDesc) {
    this.rootView = rootView;
    this.cbSelectNewBouquet = cbSelectNewBouquet;
    this.cbSelectRenewBouquet = cbSelectRenewBouquet;
    this.ivImage = ivImage;
    this.ivRenewUnexpiredArrow = ivRenewUnexpiredArrow;
    this.ivViewLogo = ivViewLogo;
    this.llBundleView = llBundleView;
    this.llNewBouquet = llNewBouquet;
    this.llRenewExpired = llRenewExpired;
    this.llRenewUnexpired = llRenewUnexpired;
    this.rvRenewExpired = rvRenewExpired;
    this.rvRenewUnexpired = rvRenewUnexpired;
    this.scrollView = scrollView;
    this.selectBouquetAmountTv = selectBouquetAmountTv;
    this.selectBouquetNameTv = selectBouquetNameTv;
    this.tvAccountName = tvAccountName;
    this.tvBillerName = tvBillerName;
    this.tvBundleView = tvBundleView;
    this.tvError = tvError;
    this.tvNewBouquetTitle = tvNewBouquetTitle;
    this.tvNumber = tvNumber;
    this.tvNumberTitle = tvNumberTitle;
    this.tvPreTitleBar = tvPreTitleBar;
    this.tvRenewPay = tvRenewPay;
    this.tvViewDesc = tvViewDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityTvPreCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtActivityTvPreCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_tv_pre_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityTvPreCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select_new_bouquet;
      CheckBox cbSelectNewBouquet = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectNewBouquet == null) {
        break missingId;
      }

      id = R.id.cb_select_renew_bouquet;
      CheckBox cbSelectRenewBouquet = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectRenewBouquet == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_renew_unexpired_arrow;
      ImageView ivRenewUnexpiredArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRenewUnexpiredArrow == null) {
        break missingId;
      }

      id = R.id.iv_view_logo;
      ImageView ivViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivViewLogo == null) {
        break missingId;
      }

      id = R.id.ll_bundle_view;
      LinearLayout llBundleView = ViewBindings.findChildViewById(rootView, id);
      if (llBundleView == null) {
        break missingId;
      }

      id = R.id.ll_new_bouquet;
      LinearLayout llNewBouquet = ViewBindings.findChildViewById(rootView, id);
      if (llNewBouquet == null) {
        break missingId;
      }

      id = R.id.ll_renew_expired;
      LinearLayout llRenewExpired = ViewBindings.findChildViewById(rootView, id);
      if (llRenewExpired == null) {
        break missingId;
      }

      id = R.id.ll_renew_unexpired;
      LinearLayout llRenewUnexpired = ViewBindings.findChildViewById(rootView, id);
      if (llRenewUnexpired == null) {
        break missingId;
      }

      id = R.id.rv_renew_expired;
      RecyclerView rvRenewExpired = ViewBindings.findChildViewById(rootView, id);
      if (rvRenewExpired == null) {
        break missingId;
      }

      id = R.id.rv_renew_unexpired;
      RecyclerView rvRenewUnexpired = ViewBindings.findChildViewById(rootView, id);
      if (rvRenewUnexpired == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_bouquet_amount_tv;
      TextView selectBouquetAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectBouquetAmountTv == null) {
        break missingId;
      }

      id = R.id.select_bouquet_name_tv;
      TextView selectBouquetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectBouquetNameTv == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvBillerName;
      TextView tvBillerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerName == null) {
        break missingId;
      }

      id = R.id.tv_bundle_view;
      TextView tvBundleView = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_new_bouquet_title;
      TextView tvNewBouquetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBouquetTitle == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_pre_title_bar;
      TextView tvPreTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvPreTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_renew_pay;
      TextView tvRenewPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewPay == null) {
        break missingId;
      }

      id = R.id.tv_view_desc;
      TextView tvViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDesc == null) {
        break missingId;
      }

      return new QtActivityTvPreCheckBinding((LinearLayout) rootView,
          cbSelectNewBouquet, cbSelectRenewBouquet, ivImage, ivRenewUnexpiredArrow, ivViewLogo,
          llBundleView, llNewBouquet, llRenewExpired, llRenewUnexpired, rvRenewExpired,
          rvRenewUnexpired, scrollView, selectBouquetAmountTv, selectBouquetNameTv, tvAccountName,
          tvBillerName, tvBundleView, tvError, tvNewBouquetTitle, tvNumber, tvNumberTitle,
          tvPreTitleBar, tvRenewPay, tvViewDesc);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
