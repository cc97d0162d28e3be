package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class MainHomePageAccountBarNgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupNotNetwork;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final ViewStub loadingViewStub;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvNetworkTips;

  @NonNull
  public final ConstraintLayout rootLayout;

  public MainHomePageAccountBarNgBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupNotNetwork, @NonNull AppCompatImageView ivEye, @NonNull ViewStub loadingViewStub, @NonNull TextView tvAmount, @NonNull TextView tvFund, @NonNull TextView tvNetworkTips) {
    this.rootView = rootView;
    this.groupNotNetwork = groupNotNetwork;
    this.ivEye = ivEye;
    this.loadingViewStub = loadingViewStub;
    this.tvAmount = tvAmount;
    this.tvFund = tvFund;
    this.tvNetworkTips = tvNetworkTips;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
