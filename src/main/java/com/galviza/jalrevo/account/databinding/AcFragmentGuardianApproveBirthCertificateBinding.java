/*
 * Holds final references to the views of a screen with a ConstraintLayout root, built only through
 * the public constructor. There is no inflate or bind here, so the caller finds the views and
 * passes them in. The constructor stores each argument unchanged and checks nothing, and getRoot
 * returns the root it was given.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentGuardianApproveBirthCertificateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton primaryButton;

  @NonNull
  public final PpButton secondaryButton;

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IconicsImageView iconImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final IconicsTextView iconText;

  @NonNull
  public final TextView footerText;

  /**
   * Second constructor argument, right after rootView, though declared last among the fields.
   */
  @NonNull
  public final ViewStub viewStub;

  public AcFragmentGuardianApproveBirthCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub viewStub, @NonNull PpButton primaryButton,
      @NonNull PpButton secondaryButton, @NonNull Group group,
      @NonNull ConstraintLayout contentLayout, @NonNull IconicsImageView iconImage,
      @NonNull ImageView imageView, @NonNull ImageView secondImageView,
      @NonNull PpTitleBar titleBar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView labelText, @NonNull IconicsTextView iconText, @NonNull TextView footerText) {
    // Swaps among arguments of one type still compile: primaryButton and secondaryButton,
    // imageView and secondImageView, rootView and contentLayout, and the four TextViews titleText,
    // subtitleText, labelText and footerText.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.group = group;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.iconText = iconText;
    this.footerText = footerText;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Same object on every call: the root passed to the constructor.
    return rootView;
  }
}
