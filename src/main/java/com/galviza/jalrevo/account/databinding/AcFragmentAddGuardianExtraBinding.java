/*
 * Wraps the ac_fragment_add_guardian_extra layout in typed fields so callers skip their own view
 * lookups. inflate creates the layout with attachToRoot false, attaches it by hand only when
 * asked, then calls bind on the root. bind searches for fifteen required children in a fixed
 * order. The first absent one ends the search with a NullPointerException naming its ID; otherwise
 * the views pass to the constructor, which stores them unchanged. The root must be a
 * ConstraintLayout, since bind casts it to one.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

/**
 * Final fields tie each binding to the one view tree bind received; a new tree needs a new
 * binding.
 */
public final class AcFragmentAddGuardianExtraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton btnContinue;

  @NonNull
  public final PpButton btnEdit;

  /**
   * Setting the Group's visibility applies to every view it references in the layout; the Group
   * draws nothing itself.
   */
  @NonNull
  public final Group groupUpload;

  /**
   * A ConstraintLayout nested below the root; rootView and imageContainer share a type, so
   * swapping them compiles.
   */
  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final IconicsImageView ivContact;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNote2;

  @NonNull
  public final IconicsTextView tvSample;

  @NonNull
  public final TextView tvTitle;

  /**
   * The reference stays on the stub; after ViewStub.inflate removes the stub from its parent, the
   * inflated view must be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub bottomViewStub;

  /**
   * Arguments go by position and differ from the field order: bottomViewStub comes second, right
   * after rootView. The two PpButtons, the two ImageViews and the TextViews share types, so
   * swapping any of them still compiles but binds the wrong view.
   */
  public AcFragmentAddGuardianExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub bottomViewStub, @NonNull PpButton btnContinue,
      @NonNull PpButton btnEdit, @NonNull Group groupUpload,
      @NonNull ConstraintLayout imageContainer, @NonNull IconicsImageView ivContact,
      @NonNull ImageView ivFrame, @NonNull ImageView ivImage,
      @NonNull PpTitleBar titleBar, @NonNull TextView tvChange, @NonNull TextView tvMessage,
      @NonNull TextView tvNote, @NonNull TextView tvNote2, @NonNull IconicsTextView tvSample,
      @NonNull TextView tvTitle) {
    // No lookup or validation happens here; a caller using the constructor directly must pass this
    // layout's views itself.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnEdit = btnEdit;
    this.groupUpload = groupUpload;
    this.imageContainer = imageContainer;
    this.ivContact = ivContact;
    this.ivFrame = ivFrame;
    this.ivImage = ivImage;
    this.titleBar = titleBar;
    this.tvChange = tvChange;
    this.tvMessage = tvMessage;
    this.tvNote = tvNote;
    this.tvNote2 = tvNote2;
    this.tvSample = tvSample;
    this.tvTitle = tvTitle;
    this.bottomViewStub = bottomViewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentAddGuardianExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater uses parent only to build the root's layout params
    // and returns the root itself.
    View root = inflater.inflate(R.layout.ac_fragment_add_guardian_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also serves callers who inflated the view some other way, so both paths apply the same
    // required-ID checks.
    return bind(root);
  }

  @NonNull
  public static AcFragmentAddGuardianExtraBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break exits the block it names the view that was not
    // found.
    int id;
    // A break from any null check lands on the throw after this block; the return inside runs only
    // when every lookup finds its view.
    missingId: {
      id = R.id.bottomViewStub;
      // Returns null when no view below rootView has the ID; a view of the wrong type under it
      // fails the assignment with ClassCastException instead.
      ViewStub bottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewStub == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      PpButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      PpButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.groupUpload;
      Group groupUpload = ViewBindings.findChildViewById(rootView, id);
      if (groupUpload == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivContact;
      IconicsImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // Reported in sequence: if ivImage and tvNote are both absent, the search stops here and
      // ivImage is named.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNote2;
      TextView tvNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote2 == null) {
        break missingId;
      }

      id = R.id.tvSample;
      IconicsTextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and bottomViewStub goes second, matching the
      // constructor rather than the field order.
      return new AcFragmentAddGuardianExtraBinding((ConstraintLayout) rootView, bottomViewStub,
          btnContinue, btnEdit, groupUpload, imageContainer, ivContact, ivFrame, ivImage, titleBar,
          tvChange, tvMessage, tvNote, tvNote2, tvSample, tvTitle);
    }
    // getResourceName yields a name of the form package:id/entry for the failed ID, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
