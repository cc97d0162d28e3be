/*
 * Binds an already inflated ConstraintLayout holding two IconicsImageViews kept as fields, two
 * IconicsTextViews and six plain TextViews; there is no inflate method. bind looks up eleven
 * children by ID in a fixed order and throws a NullPointerException naming the first one absent.
 * Otherwise it passes them all to the constructor, which keeps ten as fields. getRoot returns the
 * root bind was given.
 */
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

public final class AcLayoutJalrevoLinkIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconicsTextView tvBvnVerify;

  /**
   * tvNin and tvNinNo are separate TextViews, as are tvBvn and tvBvnNo; bind fills each from the
   * ID of the same name.
   */
  @NonNull
  public final TextView tvNin;

  @NonNull
  public final TextView tvNinNo;

  @NonNull
  public final IconicsImageView ivBvnHide;

  @NonNull
  public final TextView tvBvnNo;

  @NonNull
  public final IconicsTextView tvNinPhoto;

  @NonNull
  public final TextView tvBvn;

  @NonNull
  public final TextView tvAccountDetails;

  @NonNull
  public final IconicsImageView ivNinHide;

  @NonNull
  public final TextView tvLinkedIdTitle;

  // extraIcon is accepted but not kept in the binding.
  public AcLayoutJalrevoLinkIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView ivBvnHide, @NonNull IconicsImageView ivNinHide,
      @NonNull IconicsImageView extraIcon, @NonNull TextView tvAccountDetails,
      @NonNull TextView tvBvn, @NonNull IconicsTextView tvBvnVerify,
      @NonNull TextView tvBvnNo, @NonNull TextView tvLinkedIdTitle, @NonNull TextView tvNin,
      @NonNull IconicsTextView tvNinPhoto, @NonNull TextView tvNinNo) {
    // Fields are filled from the arguments only; with six plain TextView parameters and two
    // IconicsTextView ones, swapping two of the same type compiles but binds the wrong view.
    this.rootView = rootView;
    this.tvBvnVerify = tvBvnVerify;
    this.tvNin = tvNin;
    this.tvNinNo = tvNinNo;
    this.ivBvnHide = ivBvnHide;
    this.tvBvnNo = tvBvnNo;
    this.tvNinPhoto = tvNinPhoto;
    this.tvBvn = tvBvn;
    this.tvAccountDetails = tvAccountDetails;
    this.ivNinHide = ivNinHide;
    this.tvLinkedIdTitle = tvLinkedIdTitle;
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
      // Lookups begin with the two hide icons, so a layout missing ivBvnHide reports it even if
      // later views are absent too.
      id = R.id.ivBvnHide;
      IconicsImageView ivBvnHide = ViewBindings.findChildViewById(rootView, id);
      if (ivBvnHide == null) {
        break missingId;
      }

      id = R.id.ivNinHide;
      IconicsImageView ivNinHide = ViewBindings.findChildViewById(rootView, id);
      if (ivNinHide == null) {
        break missingId;
      }

      // A layout without extra_icon fails bind here, although the resulting binding gives no
      // access to that view.
      id = R.id.extra_icon;
      IconicsImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.tvAccountDetails;
      TextView tvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetails == null) {
        break missingId;
      }

      id = R.id.tvBvn;
      TextView tvBvn = ViewBindings.findChildViewById(rootView, id);
      if (tvBvn == null) {
        break missingId;
      }

      id = R.id.tvBvnVerify;
      IconicsTextView tvBvnVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvBvnVerify == null) {
        break missingId;
      }

      id = R.id.tvBvnNo;
      TextView tvBvnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBvnNo == null) {
        break missingId;
      }

      id = R.id.tvLinkedIdTitle;
      TextView tvLinkedIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedIdTitle == null) {
        break missingId;
      }

      id = R.id.tvNin;
      TextView tvNin = ViewBindings.findChildViewById(rootView, id);
      if (tvNin == null) {
        break missingId;
      }

      id = R.id.tvNinPhoto;
      IconicsTextView tvNinPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvNinPhoto == null) {
        break missingId;
      }

      id = R.id.tvNinNo;
      TextView tvNinNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNinNo == null) {
        break missingId;
      }

      // extraIcon is passed as the fourth argument, matching the constructor's parameter list, and
      // the root cast requires a ConstraintLayout.
      return new AcLayoutJalrevoLinkIdBinding((ConstraintLayout) rootView, ivBvnHide, ivNinHide,
          extraIcon, tvAccountDetails, tvBvn, tvBvnVerify, tvBvnNo, tvLinkedIdTitle, tvNin,
          tvNinPhoto, tvNinNo);
    }
    // For a missing tvNinPhoto, id holds that ID and the message ends with package:id/tvNinPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
