/*
 * Binds an already inflated dialog layout. bind looks up twenty-seven required child views by id,
 * in a fixed order, and passes them with the root to the constructor; getRoot returns the root
 * ConstraintLayout. Several fields are named by position rather than after their ids, so the id
 * each field comes from is visible only in bind. There is no inflate method, so the caller
 * inflates the layout and then calls bind.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcDialogKycDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PpButton actionButton;

  public final View firstDivider;

  public final TextView firstTextView;

  public final IconicsImageView firstIconImage;

  public final LinearLayout firstLinearLayout;

  public final TextView fourthTextView;

  public final LinearLayout fourthLinearLayout;

  public final View fifthDivider;

  public final TextView fifthTextView;

  public final View fourthDivider;

  public final IconicsTextView iconicTextView;

  public final View secondDivider;

  public final TextView secondTextView;

  public final IconicsImageView secondIconImage;

  public final LinearLayout secondLinearLayout;

  public final TextView seventhTextView;

  public final TextView sixthTextView;

  public final View sixthDivider;

  public final View thirdDivider;

  public final TextView thirdTextView;

  public final IconicsImageView thirdIconImage;

  public final LinearLayout thirdLinearLayout;

  public final TextView eighthTextView;

  public final TextView ninthTextView;

  public final TextView tenthTextView;

  public final TextView eleventhTextView;

  public final TextView twelfthTextView;

  /**
   * Arguments are grouped by type, not by field order: the button, six dividers, three icon
   * images, four linear layouts, the first seven text views, the IconicsTextView, then the eighth
   * to twelfth text views. Within a group the types match, so two swapped arguments still compile
   * and bind the wrong view; bind supplies them in exactly this order.
   */
  public AcDialogKycDetailsBinding(ConstraintLayout rootView,
      PpButton actionButton, View firstDivider, View secondDivider, View thirdDivider,
      View fourthDivider, View fifthDivider, View sixthDivider,
      IconicsImageView firstIconImage, IconicsImageView secondIconImage,
      IconicsImageView thirdIconImage, LinearLayout firstLinearLayout,
      LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout,
      LinearLayout fourthLinearLayout, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
      TextView sixthTextView, TextView seventhTextView, IconicsTextView iconicTextView,
      TextView eighthTextView, TextView ninthTextView, TextView tenthTextView,
      TextView eleventhTextView, TextView twelfthTextView) {
    // Assignment order differs from parameter order and has no effect; each field takes the
    // parameter of the same name.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstDivider = firstDivider;
    this.firstTextView = firstTextView;
    this.firstIconImage = firstIconImage;
    this.firstLinearLayout = firstLinearLayout;
    this.fourthTextView = fourthTextView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthDivider = fifthDivider;
    this.fifthTextView = fifthTextView;
    this.fourthDivider = fourthDivider;
    this.iconicTextView = iconicTextView;
    this.secondDivider = secondDivider;
    this.secondTextView = secondTextView;
    this.secondIconImage = secondIconImage;
    this.secondLinearLayout = secondLinearLayout;
    this.seventhTextView = seventhTextView;
    this.sixthTextView = sixthTextView;
    this.sixthDivider = sixthDivider;
    this.thirdDivider = thirdDivider;
    this.thirdTextView = thirdTextView;
    this.thirdIconImage = thirdIconImage;
    this.thirdLinearLayout = thirdLinearLayout;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated from the matching layout, and its root must be a
   * ConstraintLayout, or the final cast throws.
   */
  @NonNull
  public static AcDialogKycDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so that after a break it names the first missing view.
    int id;
    // The twenty-seven lookups run in order inside the labeled block. The first null leaves the
    // block and skips the rest, so each call reports at most one missing id. If both ivClose and
    // tv52 were absent, only ivClose is named, because it is checked first.
    missingId: {
      // The field actionButton comes from the id btnUpdateInfo; the exception names the id, not
      // the field.
      id = R.id.btnUpdateInfo;
      PpButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Dividers are typed as plain View, so a view of any type that carries these ids passes the
      // lookup.
      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.fourth_divider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.fifth_divider;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = R.id.sixth_divider;
      View sixthDivider = ViewBindings.findChildViewById(rootView, id);
      if (sixthDivider == null) {
        break missingId;
      }

      // The three icon fields take the ids ivBvnCopy, ivClose and ivNinCopy in that order, so
      // first, second and third follow lookup order, not the ids.
      id = R.id.ivBvnCopy;
      IconicsImageView firstIconImage = ViewBindings.findChildViewById(rootView, id);
      if (firstIconImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      IconicsImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = R.id.ivNinCopy;
      IconicsImageView thirdIconImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconImage == null) {
        break missingId;
      }

      // firstLinearLayout and thirdLinearLayout come from the ids layoutBvnUnVerified and
      // layoutNinUnVerified, while the second and fourth use positional ids.
      id = R.id.layoutBvnUnVerified;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.layoutNinUnVerified;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.fourth_linear_layout;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      // first_text_view through seventh_text_view are looked up before tv52, and eighth through
      // twelfth after it, matching the constructor's split of the text views.
      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixth_text_view;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.seventh_text_view;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      // The IconicsTextView field iconicTextView is bound from the id tv52.
      id = R.id.tv52;
      IconicsTextView iconicTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconicTextView == null) {
        break missingId;
      }

      id = R.id.eighth_text_view;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.ninth_text_view;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = R.id.tenth_text_view;
      TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      id = R.id.eleventh_text_view;
      TextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (eleventhTextView == null) {
        break missingId;
      }

      // This is the last lookup; the constructor runs only when all twenty-seven succeed.
      id = R.id.twelfth_text_view;
      TextView twelfthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twelfthTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with another root type fails here with
      // ClassCastException after every child has been found.
      return new AcDialogKycDetailsBinding((ConstraintLayout) rootView, actionButton, firstDivider,
          secondDivider, thirdDivider, fourthDivider, fifthDivider, sixthDivider, firstIconImage,
          secondIconImage, thirdIconImage, firstLinearLayout, secondLinearLayout,
          thirdLinearLayout, fourthLinearLayout, firstTextView, secondTextView, thirdTextView,
          fourthTextView, fifthTextView, sixthTextView, seventhTextView, iconicTextView,
          eighthTextView, ninthTextView, tenthTextView, eleventhTextView, twelfthTextView);
    }
    // Resolves the failing id to its resource name and throws it as a NullPointerException, so
    // bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
