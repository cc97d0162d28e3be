package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.send_money.R;

public final class SmActivityTransferBleScanAndAdvertiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFindNearby;

  @NonNull
  public final TextView btnNoneRefresh;

  @NonNull
  public final TextView btnPermission;

  @NonNull
  public final FrameLayout flSearchNone;

  @NonNull
  public final ImageView ivCentral;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final LottieAnimationView lavBluetoothScanning;

  @NonNull
  public final LinearLayout llBluetoothDefault;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final RecyclerView rvBlueDeviceList;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRequiredAppVersion;

  @NonNull
  public final TextView tvRequiredPermission;

  @NonNull
  public final TextView tvSearchNone;

  @NonNull
  public final TextView tvTip;

  public SmActivityTransferBleScanAndAdvertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFindNearby, @NonNull TextView btnNoneRefresh,
      @NonNull TextView btnPermission, @NonNull FrameLayout flSearchNone,
      @NonNull ImageView ivCentral, @NonNull ImageView ivPermission,
      @NonNull LottieAnimationView lavBluetoothScanning, @NonNull LinearLayout llBluetoothDefault,
      @NonNull LinearLayout llPermission, @NonNull RecyclerView rvBlueDeviceList,
      @NonNull TextView tvPermission, @NonNull TextView tvPermissionTip,
      @NonNull TextView tvRefresh, @NonNull TextView tvRequiredAppVersion,
      @NonNull TextView tvRequiredPermission, @NonNull TextView tvSearchNone,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnFindNearby = btnFindNearby;
    this.btnNoneRefresh = btnNoneRefresh;
    this.btnPermission = btnPermission;
    this.flSearchNone = flSearchNone;
    this.ivCentral = ivCentral;
    this.ivPermission = ivPermission;
    this.lavBluetoothScanning = lavBluetoothScanning;
    this.llBluetoothDefault = llBluetoothDefault;
    this.llPermission = llPermission;
    this.rvBlueDeviceList = rvBlueDeviceList;
    this.tvPermission = tvPermission;
    this.tvPermissionTip = tvPermissionTip;
    this.tvRefresh = tvRefresh;
    this.tvRequiredAppVersion = tvRequiredAppVersion;
    this.tvRequiredPermission = tvRequiredPermission;
    this.tvSearchNone = tvSearchNone;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmActivityTransferBleScanAndAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmActivityTransferBleScanAndAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_activity_transfer_ble_scan_and_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmActivityTransferBleScanAndAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_find_nearby;
      TextView btnFindNearby = ViewBindings.findChildViewById(rootView, id);
      if (btnFindNearby == null) {
        break missingId;
      }

      id = R.id.btn_none_refresh;
      TextView btnNoneRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnNoneRefresh == null) {
        break missingId;
      }

      id = R.id.btn_permission;
      TextView btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.fl_search_none;
      FrameLayout flSearchNone = ViewBindings.findChildViewById(rootView, id);
      if (flSearchNone == null) {
        break missingId;
      }

      id = R.id.iv_central;
      ImageView ivCentral = ViewBindings.findChildViewById(rootView, id);
      if (ivCentral == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.lav_bluetooth_scanning;
      LottieAnimationView lavBluetoothScanning = ViewBindings.findChildViewById(rootView, id);
      if (lavBluetoothScanning == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth_default;
      LinearLayout llBluetoothDefault = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothDefault == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.rv_blue_device_list;
      RecyclerView rvBlueDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlueDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_required_app_version;
      TextView tvRequiredAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_required_permission;
      TextView tvRequiredPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredPermission == null) {
        break missingId;
      }

      id = R.id.tv_search_none;
      TextView tvSearchNone = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new SmActivityTransferBleScanAndAdvertiseBinding((ConstraintLayout) rootView,
          btnFindNearby, btnNoneRefresh, btnPermission, flSearchNone, ivCentral, ivPermission,
          lavBluetoothScanning, llBluetoothDefault, llPermission, rvBlueDeviceList, tvPermission,
          tvPermissionTip, tvRefresh, tvRequiredAppVersion, tvRequiredPermission, tvSearchNone,
          tvTip);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
