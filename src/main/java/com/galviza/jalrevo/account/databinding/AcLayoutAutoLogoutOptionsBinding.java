/*
 * Binds an already inflated ConstraintLayout holding three option rows, an arrow image and some
 * texts; there is no inflate here. bind looks up eight children by ID from ResourceIds, keeps
 * seven as fields and only checks one for presence. It throws a NullPointerException naming the
 * first ID it cannot find. The constructor stores the children and also exposes the three option
 * layouts under a second set of names.
 */
package com.galviza.jalrevo.account.databinding;

import app.account.res.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AcLayoutAutoLogoutOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under ivArrowMove, the first ID bind checks, so it is reported whenever it is absent.
   */
  @NonNull
  public final ImageView ivArrowMove;

  @NonNull
  public final RelativeLayout rlChooseMessage;

  @NonNull
  public final TextView tvChooseText;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llEvery;

  @NonNull
  public final LinearLayout llHalf;

  @NonNull
  public final TextView tvRemark;

  /** The options in screen order: "never" (llClose), "every time" (llEvery), "after five minutes" (llHalf). */
  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final LinearLayout secondOption;

  @NonNull
  public final LinearLayout thirdOption;

  /**
   * llClose, llEvery and llHalf are all LinearLayout, so the compiler does not check
   * their order.
   */
  public AcLayoutAutoLogoutOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowMove, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llEvery, @NonNull LinearLayout llHalf,
      @NonNull RelativeLayout rlChooseMessage, @NonNull TextView tvChooseText,
      @NonNull TextView tvRemark) {
    // Only assignment; the constructor neither looks up nor checks any view.
    this.rootView = rootView;
    this.ivArrowMove = ivArrowMove;
    this.rlChooseMessage = rlChooseMessage;
    this.tvChooseText = tvChooseText;
    this.llClose = llClose;
    this.llEvery = llEvery;
    this.llHalf = llHalf;
    this.tvRemark = tvRemark;
    // The option names are aliases, not copies: firstOption is the same object as llClose, so a
    // change through either name shows in both.
    this.firstOption = llClose;
    this.secondOption = llEvery;
    this.thirdOption = llHalf;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLayoutAutoLogoutOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // IDs come from ResourceIds rather than R, and getResourceName below resolves whichever ID
      // failed.
      id = ResourceIds.ivArrowMove;
      ImageView ivArrowMove = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMove == null) {
        break missingId;
      }

      id = ResourceIds.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = ResourceIds.llEvery;
      LinearLayout llEvery = ViewBindings.findChildViewById(rootView, id);
      if (llEvery == null) {
        break missingId;
      }

      // Required to be present, but not kept in the binding.
      id = ResourceIds.ll_frame;
      // ll_frame sits between llEvery and llHalf in the order, so with both ll_frame and llHalf
      // absent, ll_frame is reported.
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.llHalf;
      LinearLayout llHalf = ViewBindings.findChildViewById(rootView, id);
      if (llHalf == null) {
        break missingId;
      }

      id = ResourceIds.rlChooseMessage;
      RelativeLayout rlChooseMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseMessage == null) {
        break missingId;
      }

      id = ResourceIds.tvChooseText;
      TextView tvChooseText = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseText == null) {
        break missingId;
      }

      id = ResourceIds.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the top view is a ConstraintLayout.
      return new AcLayoutAutoLogoutOptionsBinding((ConstraintLayout) rootView, ivArrowMove,
          llClose, llEvery, llHalf, rlChooseMessage, tvChooseText, tvRemark);
    }
    // Gives the failed ID's name, such as package:id/tvRemark, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
