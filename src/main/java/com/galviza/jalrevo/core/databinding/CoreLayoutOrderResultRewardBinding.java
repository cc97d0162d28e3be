package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.core.R;
import com.galviza.jalrevo.custom_view.autoheightviewpager.AutoHeightViewPager;

public final class CoreLayoutOrderResultRewardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final AutoHeightViewPager viewPager;

  private CoreLayoutOrderResultRewardBinding(@NonNull View rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull LottieAnimationView lavLoading,
      @NonNull View placeholderView, @NonNull TextView tvRewardTitle,
      @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.lavLoading = lavLoading;
    this.placeholderView = placeholderView;
    this.tvRewardTitle = tvRewardTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutOrderResultRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.core_layout_order_result_reward, parent);
    return bind(parent);
  }

  @NonNull
  public static CoreLayoutOrderResultRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CoreLayoutOrderResultRewardBinding(rootView, indicatorLayout, lavLoading,
          placeholderView, tvRewardTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
