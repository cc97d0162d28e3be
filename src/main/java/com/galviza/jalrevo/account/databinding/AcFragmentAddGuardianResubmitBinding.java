package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Holds the views of one layout. All fields are final and set once in the constructor.
 */
public final class AcFragmentAddGuardianResubmitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton primaryButton;

  @NonNull
  public final PpButton secondaryButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ViewStub viewStub;

  /**
   * Arguments go by position, with viewStub second. rootView and contentLayout are both
   * ConstraintLayout, and infoLayout and buttonLayout are both LinearLayout. Putting either pair
   * in the wrong order compiles but binds the wrong view.
   */
  public AcFragmentAddGuardianResubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub viewStub, @NonNull PpButton primaryButton,
      @NonNull PpButton secondaryButton, @NonNull ImageView image, @NonNull PpTitleBar titleBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView footerText, @NonNull LinearLayout infoLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.image = image;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout passed first to the constructor.
    return rootView;
  }
}
