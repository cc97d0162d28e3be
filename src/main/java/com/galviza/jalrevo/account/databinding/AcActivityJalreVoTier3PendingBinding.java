package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcActivityJalreVoTier3PendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleAdView bottomAd;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVerifyEmail;

  @NonNull
  public final TextView tvView;

  private AcActivityJalreVoTier3PendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleAdView bottomAd, @NonNull PpTitleBar titleBar, @NonNull TextView tvSubmit,
      @NonNull TextView tvVerifyEmail, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.bottomAd = bottomAd;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.tvVerifyEmail = tvVerifyEmail;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityJalreVoTier3PendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityJalreVoTier3PendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_activity_jalre_vo_tier3_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityJalreVoTier3PendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomAd;
      SingleAdView bottomAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomAd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvVerifyEmail;
      TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }
      return new AcActivityJalreVoTier3PendingBinding((ConstraintLayout) rootView, bottomAd,
          titleBar, tvSubmit, tvVerifyEmail, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
