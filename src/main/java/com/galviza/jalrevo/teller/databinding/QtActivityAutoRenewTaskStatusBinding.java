/*
 * View binding for a status screen rooted at a ConstraintLayout. It holds an icon and an arrow,
 * containers for actions, detail rows and content, amount, status and date texts, an info icon and
 * two buttons. It has no inflate or bind method, so all twelve views are passed in through the
 * constructor, and getRoot returns the ConstraintLayout root.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;

public final class QtActivityAutoRenewTaskStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as AppCompatImageView, unlike icon, which is a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout detailRowContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final PpButton editButton;

  /**
   * Typed as IconicsTextView, a TextView subclass, not as an ImageView.
   */
  @NonNull
  public final IconicsTextView infoIcon;

  @NonNull
  public final PpButton primaryButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  public QtActivityAutoRenewTaskStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull AppCompatImageView arrowIcon,
      @NonNull LinearLayout actionContainer, @NonNull LinearLayout detailRowContainer,
      @NonNull LinearLayout contentContainer, @NonNull TextView amountText,
      @NonNull PpButton editButton, @NonNull IconicsTextView infoIcon,
      @NonNull PpButton primaryButton, @NonNull TextView statusText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.icon = icon;
    this.arrowIcon = arrowIcon;
    this.actionContainer = actionContainer;
    this.detailRowContainer = detailRowContainer;
    this.contentContainer = contentContainer;
    this.amountText = amountText;
    this.editButton = editButton;
    this.infoIcon = infoIcon;
    this.primaryButton = primaryButton;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
