/*
 * Holds final references to a form screen's views: four PpFormVertical fields, a submit button, a
 * scroll view and several icons and texts under a ConstraintLayout root. There is no inflate or
 * bind; the caller passes the views to the constructor, which stores them without checks. The
 * upload and delete icons are not fields; their getters find them through the root when called.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;
import com.galviza.jalrevo.custom_view.image.RoundImageView;

public final class AcFragmentJalrevoLevelUpTier3StepAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final IconicsTextView actionIconText;

  @NonNull
  public final IconicsTextView iconText;

  @NonNull
  public final IconicsImageView iconImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PpButton submitButton;

  @NonNull
  public final PpFormVertical cityForm;

  @NonNull
  public final PpFormVertical postalForm;

  @NonNull
  public final PpFormVertical stateForm;

  @NonNull
  public final PpFormVertical streetForm;

  @NonNull
  public final TextView titleText;

  public AcFragmentJalrevoLevelUpTier3StepAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpFormVertical cityForm, @NonNull PpFormVertical postalForm,
      @NonNull PpFormVertical stateForm, @NonNull PpFormVertical streetForm,
      @NonNull IconicsImageView iconImage, @NonNull RoundImageView avatarImage,
      @NonNull ImageView imageView, @NonNull NestedScrollView scrollView,
      @NonNull PpButton submitButton, @NonNull IconicsTextView actionIconText,
      @NonNull TextView labelText, @NonNull TextView titleText, @NonNull IconicsTextView iconText) {
    // Parameter order differs from field order. The four forms come first in city, postal, state,
    // street order, and actionIconText and iconText, both IconicsTextView, sit at opposite ends,
    // so swaps among same-typed arguments compile unnoticed.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.actionIconText = actionIconText;
    this.iconText = iconText;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.labelText = labelText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.cityForm = cityForm;
    this.postalForm = postalForm;
    this.stateForm = stateForm;
    this.streetForm = streetForm;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The proof photo's upload icon, looked up on each call (the fragment builds this binding itself). */
  public final View getUploadPhotoIcon() {
    // findViewById searches rootView and all views below it and returns null when none has the ID,
    // so a caller must handle a null result.
    return rootView.findViewById(com.galviza.jalrevo.account.R.id.uploadPhotoIcon);
  }

  /** The proof photo's delete icon, looked up on each call. */
  public final View getDeleteIcon() {
    // Like the upload icon, the result may be null, and a view added under this ID after
    // construction is still found.
    return rootView.findViewById(com.galviza.jalrevo.account.R.id.deleteIcon);
  }
}
