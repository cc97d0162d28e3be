package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.CoinRainNewView;
import com.galviza.jalrevo.main.R;

public final class MainActivityCoinRainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoinRainNewView viewCoinRain;

  @NonNull
  public final CoinRainNewView coinAnimView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView cakeCountText;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final View acrCountDownArea;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivCoinRain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView ivIcon;

  public MainActivityCoinRainBinding(@NonNull ConstraintLayout rootView, @NonNull CoinRainNewView viewCoinRain, @NonNull CoinRainNewView coinAnimView, @NonNull TextView tvCount, @NonNull TextView cakeCountText, @NonNull ImageView ivFinger, @NonNull View acrCountDownArea, @NonNull TextView tvSkip, @NonNull ImageView ivPreview, @NonNull ImageView ivBg, @NonNull ImageView ivTitle, @NonNull ImageView ivCoinRain, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.viewCoinRain = viewCoinRain;
    this.coinAnimView = coinAnimView;
    this.tvCount = tvCount;
    this.cakeCountText = cakeCountText;
    this.ivFinger = ivFinger;
    this.acrCountDownArea = acrCountDownArea;
    this.tvSkip = tvSkip;
    this.ivPreview = ivPreview;
    this.ivBg = ivBg;
    this.ivTitle = ivTitle;
    this.ivCoinRain = ivCoinRain;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCoinRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCoinRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_coin_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCoinRainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewCoinRain;
      CoinRainNewView viewCoinRain = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinRain == null) {
        break missingId;
      }

      id = R.id.coin_anim_view;
      CoinRainNewView coinAnimView = ViewBindings.findChildViewById(rootView, id);
      if (coinAnimView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.cake_count_text;
      TextView cakeCountText = ViewBindings.findChildViewById(rootView, id);
      if (cakeCountText == null) {
        break missingId;
      }

      id = R.id.ivFinger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.acr_count_down_area;
      View acrCountDownArea = ViewBindings.findChildViewById(rootView, id);
      if (acrCountDownArea == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_coin_rain;
      ImageView ivCoinRain = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinRain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new MainActivityCoinRainBinding((ConstraintLayout) rootView, viewCoinRain, coinAnimView, tvCount, cakeCountText, ivFinger, acrCountDownArea, tvSkip, ivPreview, ivBg, ivTitle, ivCoinRain, tvTitle, tvSubtitle, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
