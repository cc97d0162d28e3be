package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Holds the views of one layout. getRoot returns rootView, the outer ConstraintLayout.
 */
public final class AcActivityEnableCashboxAutosaveBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PpButton actionButton;

  public final ConstraintLayout contentLayout;

  public final TextView fifthLabel;

  public final TextView firstLabel;

  public final ImageView iconImage;

  public final LinearLayout linearLayout;

  public final TextView secondLabel;

  public final ImageView secondIconImage;

  public final TextView seventhLabel;

  public final TextView sixthLabel;

  public final PpTitleBar titleBar;

  public final TextView fourthLabel;

  public final TextView thirdLabel;

  /**
   * Argument order differs from field order. The seven TextView labels are passed first to seventh
   * in a row, so swapping two still compiles but binds the wrong label.
   */
  public AcActivityEnableCashboxAutosaveBinding(ConstraintLayout rootView,
      PpButton actionButton, ConstraintLayout contentLayout, ImageView iconImage,
      ImageView secondIconImage, LinearLayout linearLayout, PpTitleBar titleBar,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      TextView fifthLabel, TextView sixthLabel, TextView seventhLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.fifthLabel = fifthLabel;
    this.firstLabel = firstLabel;
    this.iconImage = iconImage;
    this.linearLayout = linearLayout;
    this.secondLabel = secondLabel;
    this.secondIconImage = secondIconImage;
    this.seventhLabel = seventhLabel;
    this.sixthLabel = sixthLabel;
    this.titleBar = titleBar;
    this.fourthLabel = fourthLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
