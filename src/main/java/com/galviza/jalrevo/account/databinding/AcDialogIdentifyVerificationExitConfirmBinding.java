/*
 * Holds the root ConstraintLayout of an exit-confirm dialog together with an ImageView and an
 * IconicsImageView, and getRoot returns the root. There is no bind method, so callers pass the
 * views in.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;

public final class AcDialogIdentifyVerificationExitConfirmBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final IconicsImageView iconicImageView;

  public final ImageView imageView;

  /**
   * imageView comes before iconicImageView here, the reverse of the field order.
   */
  public AcDialogIdentifyVerificationExitConfirmBinding(ConstraintLayout rootView,
      ImageView imageView, IconicsImageView iconicImageView) {
    this.rootView = rootView;
    this.iconicImageView = iconicImageView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
