package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;

/**
 * Holds the views of one layout. getRoot returns the outer ConstraintLayout. The six dividers are
 * typed as plain View.
 */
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
   * Arguments are grouped by kind: the button, then six dividers, three icons, four linear
   * layouts, then the text views. iconicTextView sits between the seventh and eighth TextView.
   * Many arguments share a type, so a swap compiles silently and binds the wrong view.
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
}
