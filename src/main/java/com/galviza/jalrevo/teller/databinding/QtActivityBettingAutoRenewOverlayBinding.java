package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsCheckBox;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * View binding for the betting auto-renew overlay. Its root is a MotionLayout, which animates its
 * child views between states.
 */
public final class QtActivityBettingAutoRenewOverlayBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final IconicsImageView homeNoNetworkCloseView;

  @NonNull
  public final TextView titleText;

  /**
   * An IconicsCheckBox, so its checked states can be drawn with icon font glyphs.
   */
  @NonNull
  public final IconicsCheckBox autoRenewCheckBox;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView renewTag;

  @NonNull
  public final TextView rvEndText;

  @NonNull
  public final TextView rvOtherText;

  @NonNull
  public final TextView totalText;

  /**
   * Takes all fourteen views in field order, and none should be null.
   */
  public QtActivityBettingAutoRenewOverlayBinding(@NonNull MotionLayout rootView,
      @NonNull IconicsImageView homeNoNetworkCloseView, @NonNull TextView titleText,
      @NonNull IconicsCheckBox autoRenewCheckBox, @NonNull LinearLayout contentContainer,
      @NonNull View dividerView, @NonNull TextView dateText, @NonNull TextView feeText,
      @NonNull TextView noteText, @NonNull TextView priceText, @NonNull TextView renewTag,
      @NonNull TextView rvEndText, @NonNull TextView rvOtherText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.homeNoNetworkCloseView = homeNoNetworkCloseView;
    this.titleText = titleText;
    this.autoRenewCheckBox = autoRenewCheckBox;
    this.contentContainer = contentContainer;
    this.dividerView = dividerView;
    this.dateText = dateText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.renewTag = renewTag;
    this.rvEndText = rvEndText;
    this.rvOtherText = rvOtherText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
