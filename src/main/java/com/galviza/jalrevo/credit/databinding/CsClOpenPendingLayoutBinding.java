package com.galviza.jalrevo.credit.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.jalrevo.credit.R;
import com.galviza.jalrevo.custom_view.CircleProgressView;

public final class CsClOpenPendingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countdownTipsTv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final ImageView pendingFirstStartIv;

  @NonNull
  public final TextView pendingFirstTipsTv;

  @NonNull
  public final View pendingRiskDotFirst;

  @NonNull
  public final View pendingRiskDotSecond;

  @NonNull
  public final ViewPager2 pendingRiskVp;

  @NonNull
  public final CircleProgressView progressBar;

  public CsClOpenPendingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countdownTipsTv, @NonNull TextView countdownTv,
      @NonNull ImageView pendingFirstStartIv, @NonNull TextView pendingFirstTipsTv,
      @NonNull View pendingRiskDotFirst, @NonNull View pendingRiskDotSecond,
      @NonNull ViewPager2 pendingRiskVp, @NonNull CircleProgressView progressBar) {
    this.rootView = rootView;
    this.countdownTipsTv = countdownTipsTv;
    this.countdownTv = countdownTv;
    this.pendingFirstStartIv = pendingFirstStartIv;
    this.pendingFirstTipsTv = pendingFirstTipsTv;
    this.pendingRiskDotFirst = pendingRiskDotFirst;
    this.pendingRiskDotSecond = pendingRiskDotSecond;
    this.pendingRiskVp = pendingRiskVp;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsClOpenPendingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsClOpenPendingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_cl_open_pending_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsClOpenPendingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown_tips_tv;
      TextView countdownTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTipsTv == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.pending_first_start_iv;
      ImageView pendingFirstStartIv = ViewBindings.findChildViewById(rootView, id);
      if (pendingFirstStartIv == null) {
        break missingId;
      }

      id = R.id.pending_first_tips_tv;
      TextView pendingFirstTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingFirstTipsTv == null) {
        break missingId;
      }

      id = R.id.pending_risk_dot_first;
      View pendingRiskDotFirst = ViewBindings.findChildViewById(rootView, id);
      if (pendingRiskDotFirst == null) {
        break missingId;
      }

      id = R.id.pending_risk_dot_second;
      View pendingRiskDotSecond = ViewBindings.findChildViewById(rootView, id);
      if (pendingRiskDotSecond == null) {
        break missingId;
      }

      id = R.id.pending_risk_vp;
      ViewPager2 pendingRiskVp = ViewBindings.findChildViewById(rootView, id);
      if (pendingRiskVp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CsClOpenPendingLayoutBinding((LinearLayout) rootView,
          countdownTipsTv, countdownTv, pendingFirstStartIv, pendingFirstTipsTv,
          pendingRiskDotFirst, pendingRiskDotSecond, pendingRiskVp, progressBar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
