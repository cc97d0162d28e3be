package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

/**
 * loginHeader is a nested binding, not a View. Its root sits inside this layout.
 */
public final class AcFragmentSignupStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AcLayoutLoginHeaderBinding loginHeader;

  @NonNull
  public final PpButton submitButton;

  @NonNull
  public final ViewStub stubBanner;

  @NonNull
  public final ViewStub stubBottom;

  @NonNull
  public final ViewStub stubExtra;

  @NonNull
  public final ViewStub stubFooter;

  @NonNull
  public final ViewStub stubForm;

  @NonNull
  public final ViewStub stubLast;

  @NonNull
  public final ViewStub stubMiddle;

  @NonNull
  public final ViewStub stubTop;

  /**
   * Seven ViewStub arguments are mixed in among the other views. Because they share one type, only
   * their position tells them apart.
   */
  public AcFragmentSignupStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ViewStub stubBanner, @NonNull ViewStub stubBottom,
      @NonNull FrameLayout frameLayout, @NonNull ViewStub stubExtra,
      @NonNull ImageView logoImage, @NonNull AppCompatImageView iconImage,
      @NonNull ViewStub stubFooter, @NonNull ViewStub stubForm,
      @NonNull LinearLayout contentLayout, @NonNull PpButton submitButton,
      @NonNull AcLayoutLoginHeaderBinding loginHeader, @NonNull ViewStub stubLast,
      @NonNull ViewStub stubMiddle, @NonNull ViewStub stubTop) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.loginHeader = loginHeader;
    this.submitButton = submitButton;
    // Each stub field keeps pointing at its ViewStub. Once a stub is inflated, it is removed from
    // the hierarchy.
    this.stubBanner = stubBanner;
    this.stubBottom = stubBottom;
    this.stubExtra = stubExtra;
    this.stubFooter = stubFooter;
    this.stubForm = stubForm;
    this.stubLast = stubLast;
    this.stubMiddle = stubMiddle;
    this.stubTop = stubTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
