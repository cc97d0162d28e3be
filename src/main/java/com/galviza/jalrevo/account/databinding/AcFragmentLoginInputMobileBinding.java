package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.async.AsyncViewStub;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcFragmentLoginInputMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewStub bottomViewStub;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivTitle1;

  @NonNull
  public final AsyncViewStub mobileEditViewStub;

  @NonNull
  public final PpButton textViewNext;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final AcLayoutLoginHeaderBinding viewHeader;

  public AcFragmentLoginInputMobileBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub bottomViewStub, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivTitle1, @NonNull AsyncViewStub mobileEditViewStub,
      @NonNull PpButton textViewNext, @NonNull TextView tv1, @NonNull TextView tvSignUp,
      @NonNull AcLayoutLoginHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.bottomViewStub = bottomViewStub;
    this.ivLogo = ivLogo;
    this.ivTitle1 = ivTitle1;
    this.mobileEditViewStub = mobileEditViewStub;
    this.textViewNext = textViewNext;
    this.tv1 = tv1;
    this.tvSignUp = tvSignUp;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
