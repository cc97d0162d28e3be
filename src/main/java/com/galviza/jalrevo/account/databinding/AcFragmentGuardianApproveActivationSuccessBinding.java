package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Holds the views of one layout. All fields are final and set once in the constructor.
 */
public final class AcFragmentGuardianApproveActivationSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final IconicsImageView iconImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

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
  public final ViewStub viewStub;

  /**
   * Arguments go by position, with viewStub second. divider is typed as a plain View, so any view
   * fits in that slot. infoLayout and actionLayout are both LinearLayout, so their order is not
   * checked by the compiler.
   */
  public AcFragmentGuardianApproveActivationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub viewStub, @NonNull PpButton button, @NonNull View divider,
      @NonNull IconicsImageView iconImage, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout actionLayout, @NonNull PpTitleBar titleBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout passed first to the constructor.
    return rootView;
  }
}
