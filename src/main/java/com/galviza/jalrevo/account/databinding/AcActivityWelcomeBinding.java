package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galviza.jalrevo.account.R;

public final class AcActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewStub bottomViewStub;

  @NonNull
  public final LinearLayout indicatorView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final ViewPager viewpager;

  private AcActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub bottomViewStub, @NonNull LinearLayout indicatorView,
      @NonNull TextView tvLogin, @NonNull TextView tvSignUp, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottomViewStub = bottomViewStub;
    this.indicatorView = indicatorView;
    this.tvLogin = tvLogin;
    this.tvSignUp = tvSignUp;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomViewStub;
      ViewStub bottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewStub == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      LinearLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      return new AcActivityWelcomeBinding((ConstraintLayout) rootView, bottomViewStub,
          indicatorView, tvLogin, tvSignUp, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
