package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;

/**
 * Three constructor arguments are IconicsImageView, in the order leading, trailing, extra.
 */
public final class AcLayoutJalrevoLinkIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconicsTextView actionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final IconicsImageView leadingIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final IconicsTextView footerActionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IconicsImageView trailingIcon;

  @NonNull
  public final TextView valueText;

  // extraIcon is accepted but not kept in the binding.
  public AcLayoutJalrevoLinkIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView leadingIcon, @NonNull IconicsImageView trailingIcon,
      @NonNull IconicsImageView extraIcon, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull IconicsTextView actionText,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView detailText,
      @NonNull IconicsTextView footerActionText) {
    // Only position separates the three icon arguments, and extraIcon is the third.
    this.rootView = rootView;
    this.actionText = actionText;
    this.detailText = detailText;
    this.leadingIcon = leadingIcon;
    this.labelText = labelText;
    this.footerActionText = footerActionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
