package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

public final class MainActivityWelcomeNewUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton btnSignUp;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLogin;

  public MainActivityWelcomeNewUserBinding(@NonNull ConstraintLayout rootView, @NonNull PpButton btnSignUp, @NonNull ImageView ivBg, @NonNull TextView tv1, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.ivBg = ivBg;
    this.tv1 = tv1;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
