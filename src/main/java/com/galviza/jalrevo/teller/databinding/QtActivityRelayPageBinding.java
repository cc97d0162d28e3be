package com.galviza.jalrevo.teller.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.teller.R;

public final class QtActivityRelayPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBillerLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvContent;

  public QtActivityRelayPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBillerLogo,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBillerLogo = ivBillerLogo;
    this.ivClose = ivClose;
    this.lottieAnimationView = lottieAnimationView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityRelayPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtActivityRelayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_relay_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityRelayPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBillerLogo;
      ImageView ivBillerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBillerLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new QtActivityRelayPageBinding((LinearLayout) rootView,
          ivBillerLogo, ivClose, lottieAnimationView, tvContent);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
