package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.text.ImageTextView;

public final class MainLayoutHomeMePageAssetsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAssets;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivAmountArrow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final ImageTextView tvAmount2;

  @NonNull
  public final TextView tvTransHistory;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ViewStub layoutUserLevelStub;

  @NonNull
  public final ViewStub transItem1Stub;

  @NonNull
  public final ViewStub transItem2Stub;

  @NonNull
  public final View loadingView;

  @NonNull
  public final Group groupNotNetwork;

  @NonNull
  public final TextView tvNetworkTips;

  @NonNull
  public final View layoutTransHistory;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final LinearLayout llMonthlyOverview;

  @NonNull
  public final TextView tvTitle1;

  public MainLayoutHomeMePageAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutAssets, @NonNull ImageView ivEye, @NonNull ImageView ivAmountArrow, @NonNull TextView tvTitle, @NonNull TextView tvAmount, @NonNull ImageTextView tvAmount2, @NonNull TextView tvTransHistory, @NonNull ImageView ivArrow, @NonNull ViewStub layoutUserLevelStub, @NonNull ViewStub transItem1Stub, @NonNull ViewStub transItem2Stub, @NonNull View loadingView, @NonNull Group groupNotNetwork, @NonNull TextView tvNetworkTips, @NonNull View layoutTransHistory, @NonNull Group bottomGroup, @NonNull LinearLayout llMonthlyOverview, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.layoutAssets = layoutAssets;
    this.ivEye = ivEye;
    this.ivAmountArrow = ivAmountArrow;
    this.tvTitle = tvTitle;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvTransHistory = tvTransHistory;
    this.ivArrow = ivArrow;
    this.layoutUserLevelStub = layoutUserLevelStub;
    this.transItem1Stub = transItem1Stub;
    this.transItem2Stub = transItem2Stub;
    this.loadingView = loadingView;
    this.groupNotNetwork = groupNotNetwork;
    this.tvNetworkTips = tvNetworkTips;
    this.layoutTransHistory = layoutTransHistory;
    this.bottomGroup = bottomGroup;
    this.llMonthlyOverview = llMonthlyOverview;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutHomeMePageAssetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAssets;
      ConstraintLayout layoutAssets = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssets == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivAmountArrow;
      ImageView ivAmountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      ImageTextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tvTransHistory;
      TextView tvTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransHistory == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutUserLevelStub;
      ViewStub layoutUserLevelStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserLevelStub == null) {
        break missingId;
      }

      id = R.id.transItem1Stub;
      ViewStub transItem1Stub = ViewBindings.findChildViewById(rootView, id);
      if (transItem1Stub == null) {
        break missingId;
      }

      id = R.id.transItem2Stub;
      ViewStub transItem2Stub = ViewBindings.findChildViewById(rootView, id);
      if (transItem2Stub == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.groupNotNetwork;
      Group groupNotNetwork = ViewBindings.findChildViewById(rootView, id);
      if (groupNotNetwork == null) {
        break missingId;
      }

      id = R.id.tvNetworkTips;
      TextView tvNetworkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTips == null) {
        break missingId;
      }

      id = R.id.layoutTransHistory;
      View layoutTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransHistory == null) {
        break missingId;
      }

      id = R.id.bottomGroup;
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.ll_monthly_overview;
      LinearLayout llMonthlyOverview = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyOverview == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new MainLayoutHomeMePageAssetsBinding((ConstraintLayout) rootView, layoutAssets, ivEye, ivAmountArrow, tvTitle, tvAmount, tvAmount2, tvTransHistory, ivArrow, layoutUserLevelStub, transItem1Stub, transItem2Stub, loadingView, groupNotNetwork, tvNetworkTips, layoutTransHistory, bottomGroup, llMonthlyOverview, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
