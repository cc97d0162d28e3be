/*
 * View binding for an overlay rooted at a MotionLayout. It holds a close icon, titles, an
 * auto-renew check box, price, fee, total, date and note texts, first top-up rows, an agreement
 * check box and two text buttons. inflate builds the layout, bind finds twenty-three views by id
 * in a fixed order, and the constructor stores them with the root. The first id that cannot be
 * found stops binding with a NullPointerException naming it.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsCheckBox;
import com.mikepenz.iconics.view.IconicsImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtActivityBettingAutoRenewOverlayBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  /**
   * Typed IconicsImageView. The lookup result is cast to this type, so a view of another class
   * under that id throws ClassCastException in bind.
   */
  @NonNull
  public final IconicsImageView homeNoNetworkCloseView;

  @NonNull
  public final TextView titleText;

  /**
   * One of two check boxes here: this IconicsCheckBox comes from auto_renew_check_box, while
   * cbAgreement is a plain CheckBox.
   */
  @NonNull
  public final IconicsCheckBox autoRenewCheckBox;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Typed as plain View, so any widget under dividerView satisfies the lookup.
   */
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
   * Typed TextView, like btnTurnOn, so a Button in the layout still fits, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnTurnOn;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout llFirstTopupRow;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDontRemind;

  @NonNull
  public final TextView tvFirstTopupDiscount;

  @NonNull
  public final TextView tvFirstTopupOriginal;

  @NonNull
  public final TextView tvPlanAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores all twenty-four arguments, root first, in the order bind passes them. Many share the
   * TextView type, so a swap in that order still compiles and binds the wrong widget to a field.
   */
  public QtActivityBettingAutoRenewOverlayBinding(@NonNull MotionLayout rootView,
      @NonNull IconicsImageView homeNoNetworkCloseView, @NonNull TextView titleText,
      @NonNull IconicsCheckBox autoRenewCheckBox, @NonNull LinearLayout contentContainer,
      @NonNull View dividerView, @NonNull TextView dateText, @NonNull TextView feeText,
      @NonNull TextView noteText, @NonNull TextView priceText, @NonNull TextView renewTag,
      @NonNull TextView rvEndText, @NonNull TextView rvOtherText, @NonNull TextView totalText,
      @NonNull TextView btnClose, @NonNull TextView btnTurnOn, @NonNull CheckBox cbAgreement,
      @NonNull LinearLayout llFirstTopupRow, @NonNull TextView tvAgreement,
      @NonNull TextView tvDontRemind, @NonNull TextView tvFirstTopupDiscount,
      @NonNull TextView tvFirstTopupOriginal, @NonNull TextView tvPlanAmount,
      @NonNull TextView tvTitle) {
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
    this.btnClose = btnClose;
    this.btnTurnOn = btnTurnOn;
    this.cbAgreement = cbAgreement;
    this.llFirstTopupRow = llFirstTopupRow;
    this.tvAgreement = tvAgreement;
    this.tvDontRemind = tvDontRemind;
    this.tvFirstTopupDiscount = tvFirstTopupDiscount;
    this.tvFirstTopupOriginal = tvFirstTopupOriginal;
    this.tvPlanAmount = tvPlanAmount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns MotionLayout rather than View, so callers get the typed root without a cast.
   */
  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static QtActivityBettingAutoRenewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters. The root is then added by
   * hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static QtActivityBettingAutoRenewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_betting_auto_renew_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityBettingAutoRenewOverlayBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on break, it holds the id of the first view not found.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.home_no_network_close_view;
      // findChildViewById returns null when no view below rootView has the id; it does not match
      // rootView itself.
      IconicsImageView homeNoNetworkCloseView = ViewBindings.findChildViewById(rootView, id);
      if (homeNoNetworkCloseView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.auto_renew_check_box;
      // Lookup order decides the report. For example, if the title is absent, the error names
      // title_text even when later ids are also absent.
      IconicsCheckBox autoRenewCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewCheckBox == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.renew_tag;
      TextView renewTag = ViewBindings.findChildViewById(rootView, id);
      if (renewTag == null) {
        break missingId;
      }

      id = R.id.rv_end_text;
      TextView rvEndText = ViewBindings.findChildViewById(rootView, id);
      if (rvEndText == null) {
        break missingId;
      }

      id = R.id.rv_other_text;
      TextView rvOtherText = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTurnOn;
      TextView btnTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      // A plain CheckBox, separate from the Iconics check box found earlier.
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.llFirstTopupRow;
      LinearLayout llFirstTopupRow = ViewBindings.findChildViewById(rootView, id);
      if (llFirstTopupRow == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDontRemind;
      TextView tvDontRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDontRemind == null) {
        break missingId;
      }

      id = R.id.tvFirstTopupDiscount;
      TextView tvFirstTopupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTopupDiscount == null) {
        break missingId;
      }

      id = R.id.tvFirstTopupOriginal;
      TextView tvFirstTopupOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTopupOriginal == null) {
        break missingId;
      }

      id = R.id.tvPlanAmount;
      TextView tvPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAmount == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-three ids resolved.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the root to be a MotionLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new QtActivityBettingAutoRenewOverlayBinding((MotionLayout) rootView,
          homeNoNetworkCloseView, titleText, autoRenewCheckBox, contentContainer, dividerView,
          dateText, feeText, noteText, priceText, renewTag, rvEndText, rvOtherText, totalText,
          btnClose, btnTurnOn, cbAgreement, llFirstTopupRow, tvAgreement, tvDontRemind,
          tvFirstTopupDiscount, tvFirstTopupOriginal, tvPlanAmount, tvTitle);
    }
    // Turns the stored id into its package:type/name resource name for the message. The failure
    // surfaces as a NullPointerException, not as a resource error.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
