package com.galviza.jalrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.R;

public final class MainActivityTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View iv;

  @NonNull
  public final TextView t1Tv;

  @NonNull
  public final TextView t2Tv;

  @NonNull
  public final TextView t3Tv;

  @NonNull
  public final TextView t4Tv;

  @NonNull
  public final TextView t5Tv;

  @NonNull
  public final TextView t6Tv;

  @NonNull
  public final LottieAnimationView lottieView;

  public MainActivityTestBinding(@NonNull LinearLayout rootView, @NonNull View iv, @NonNull TextView t1Tv, @NonNull TextView t2Tv, @NonNull TextView t3Tv, @NonNull TextView t4Tv, @NonNull TextView t5Tv, @NonNull TextView t6Tv, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.iv = iv;
    this.t1Tv = t1Tv;
    this.t2Tv = t2Tv;
    this.t3Tv = t3Tv;
    this.t4Tv = t4Tv;
    this.t5Tv = t5Tv;
    this.t6Tv = t6Tv;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      View iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.t1_tv;
      TextView t1Tv = ViewBindings.findChildViewById(rootView, id);
      if (t1Tv == null) {
        break missingId;
      }

      id = R.id.t2_tv;
      TextView t2Tv = ViewBindings.findChildViewById(rootView, id);
      if (t2Tv == null) {
        break missingId;
      }

      id = R.id.t3_tv;
      TextView t3Tv = ViewBindings.findChildViewById(rootView, id);
      if (t3Tv == null) {
        break missingId;
      }

      id = R.id.t4_tv;
      TextView t4Tv = ViewBindings.findChildViewById(rootView, id);
      if (t4Tv == null) {
        break missingId;
      }

      id = R.id.t5_tv;
      TextView t5Tv = ViewBindings.findChildViewById(rootView, id);
      if (t5Tv == null) {
        break missingId;
      }

      id = R.id.t6_tv;
      TextView t6Tv = ViewBindings.findChildViewById(rootView, id);
      if (t6Tv == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      return new MainActivityTestBinding((LinearLayout) rootView, iv, t1Tv, t2Tv, t3Tv, t4Tv, t5Tv, t6Tv, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
