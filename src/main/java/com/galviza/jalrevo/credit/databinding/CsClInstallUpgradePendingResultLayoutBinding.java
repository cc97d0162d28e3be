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

public final class CsClInstallUpgradePendingResultLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleProgressView countdownProgress;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final View pendingRiskDotFirst;

  @NonNull
  public final View pendingRiskDotSecond;

  @NonNull
  public final ViewPager2 pendingRiskVp;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNetworkTips;

  @NonNull
  public final TextView tvStepTips;

  @NonNull
  public final ViewPager2 vpBanner;

  public CsClInstallUpgradePendingResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView countdownProgress, @NonNull ImageView ivLoading,
      @NonNull View pendingRiskDotFirst, @NonNull View pendingRiskDotSecond,
      @NonNull ViewPager2 pendingRiskVp, @NonNull TextView tvCountdown,
      @NonNull TextView tvNetworkTips, @NonNull TextView tvStepTips, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.countdownProgress = countdownProgress;
    this.ivLoading = ivLoading;
    this.pendingRiskDotFirst = pendingRiskDotFirst;
    this.pendingRiskDotSecond = pendingRiskDotSecond;
    this.pendingRiskVp = pendingRiskVp;
    this.tvCountdown = tvCountdown;
    this.tvNetworkTips = tvNetworkTips;
    this.tvStepTips = tvStepTips;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsClInstallUpgradePendingResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsClInstallUpgradePendingResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_cl_install_upgrade_pending_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsClInstallUpgradePendingResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown_progress;
      CircleProgressView countdownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countdownProgress == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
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

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvNetworkTips;
      TextView tvNetworkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTips == null) {
        break missingId;
      }

      id = R.id.tv_step_tips;
      TextView tvStepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTips == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      return new CsClInstallUpgradePendingResultLayoutBinding((LinearLayout) rootView,
          countdownProgress, ivLoading, pendingRiskDotFirst, pendingRiskDotSecond, pendingRiskVp,
          tvCountdown, tvNetworkTips, tvStepTips, vpBanner);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
