/*
 * Holds the root ConstraintLayout of an account activation success screen, along with a PpButton,
 * an IconicsImageView and ten TextViews, and getRoot returns the root. There is no inflate or bind
 * method, so the caller finds the views and passes them to the constructor.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcFragmentAccountActivateSuccessBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PpButton actionButton;

  public final IconicsImageView iconImage;

  public final TextView eighthTextView;

  public final TextView fifthTextView;

  public final TextView firstTextView;

  public final TextView fourthTextView;

  public final TextView ninthTextView;

  public final TextView secondTextView;

  public final TextView seventhTextView;

  public final TextView sixthTextView;

  public final TextView tenthTextView;

  public final TextView thirdTextView;

  /**
   * The ten TextView arguments run first to tenth, while the fields are declared alphabetically.
   * Because the arguments share a type, a wrong order still compiles and silently puts each text
   * on the wrong field.
   */
  public AcFragmentAccountActivateSuccessBinding(ConstraintLayout rootView,
      PpButton actionButton, IconicsImageView iconImage,
      TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView,
      TextView fifthTextView, TextView sixthTextView,
      TextView seventhTextView, TextView eighthTextView,
      TextView ninthTextView, TextView tenthTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.eighthTextView = eighthTextView;
    this.fifthTextView = fifthTextView;
    this.firstTextView = firstTextView;
    this.fourthTextView = fourthTextView;
    this.ninthTextView = ninthTextView;
    this.secondTextView = secondTextView;
    this.seventhTextView = seventhTextView;
    this.sixthTextView = sixthTextView;
    this.tenthTextView = tenthTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
