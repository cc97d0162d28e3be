package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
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

  @NonNull
  public static AcLayoutJalrevoLinkIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leading_icon;
      IconicsImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      IconicsImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.extra_icon;
      IconicsImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      IconicsTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footer_action_text;
      IconicsTextView footerActionText = ViewBindings.findChildViewById(rootView, id);
      if (footerActionText == null) {
        break missingId;
      }

      return new AcLayoutJalrevoLinkIdBinding((ConstraintLayout) rootView, leadingIcon, trailingIcon, extraIcon, titleText, subtitleText, actionText, labelText, valueText, detailText, footerActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
