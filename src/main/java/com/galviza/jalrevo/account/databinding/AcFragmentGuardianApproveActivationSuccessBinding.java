/*
 * Gives typed access to the fourteen required views of the
 * ac_fragment_guardian_approve_activation_success layout. inflate builds the layout, adds it to
 * parent only when asked and hands the root to bind. bind searches for each child by ID in a set
 * order and throws a NullPointerException naming the first ID it cannot find. When every search
 * succeeds, it passes the root, cast to ConstraintLayout, and the children to the constructor,
 * which stores them in final fields.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentGuardianApproveActivationSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton btnStartJalreVo;

  /**
   * Typed as plain View, so bind accepts any kind of view under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final IconicsImageView ivCopy;

  @NonNull
  public final FrameLayout layoutKeyValueList;

  /**
   * bind sets neither an adapter nor a layout manager, and a RecyclerView shows no items until the
   * caller gives it both.
   */
  @NonNull
  public final RecyclerView recyclerKeyValue;

  @NonNull
  public final LinearLayout rowMinorManagement;

  @NonNull
  public final LinearLayout rowTransferToMinor;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAccountNo;

  /**
   * Filled from the ID label_text, the one snake_case ID in this layout.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the stub object; once ViewStub.inflate runs, the stub leaves the hierarchy and this
   * reference does not follow the inflated view.
   */
  @NonNull
  public final ViewStub bottomViewStub;

  /**
   * Arguments go by position, with bottomViewStub second. divider is typed as a plain View, so any
   * view fits in that slot. rowMinorManagement and rowTransferToMinor are both LinearLayout, so
   * their order is not checked by the compiler.
   */
  public AcFragmentGuardianApproveActivationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub bottomViewStub, @NonNull PpButton btnStartJalreVo, @NonNull View divider,
      @NonNull IconicsImageView ivCopy, @NonNull FrameLayout layoutKeyValueList,
      @NonNull RecyclerView recyclerKeyValue, @NonNull LinearLayout rowMinorManagement,
      @NonNull LinearLayout rowTransferToMinor, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvAccountNo, @NonNull TextView labelText,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    // Assignment only; there is no check that the views passed belong to this layout or to each
    // other.
    this.rootView = rootView;
    this.btnStartJalreVo = btnStartJalreVo;
    this.divider = divider;
    this.ivCopy = ivCopy;
    this.layoutKeyValueList = layoutKeyValueList;
    this.recyclerKeyValue = recyclerKeyValue;
    this.rowMinorManagement = rowMinorManagement;
    this.rowTransferToMinor = rowTransferToMinor;
    this.titleBar = titleBar;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountNo = tvAccountNo;
    this.labelText = labelText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.bottomViewStub = bottomViewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentGuardianApproveActivationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; adding happens next, by hand.
    View root = inflater.inflate(R.layout.ac_fragment_guardian_approve_activation_success, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentGuardianApproveActivationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the ID
    // that was not found.
    missingId: {
      id = R.id.bottomViewStub;
      ViewStub bottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewStub == null) {
        break missingId;
      }

      id = R.id.btnStartJalreVo;
      PpButton btnStartJalreVo = ViewBindings.findChildViewById(rootView, id);
      if (btnStartJalreVo == null) {
        break missingId;
      }

      id = R.id.divider;
      // Only absence breaks here; unlike the typed lookups, no view type can fail the assignment.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      IconicsImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.layoutKeyValueList;
      FrameLayout layoutKeyValueList = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyValueList == null) {
        break missingId;
      }

      id = R.id.recyclerKeyValue;
      // A view under this ID that is not a RecyclerView fails the assignment with
      // ClassCastException rather than reaching the null check.
      RecyclerView recyclerKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKeyValue == null) {
        break missingId;
      }

      id = R.id.rowMinorManagement;
      // The two row layouts are found in this order, so when both are absent, rowMinorManagement
      // is the one reported.
      LinearLayout rowMinorManagement = ViewBindings.findChildViewById(rootView, id);
      if (rowMinorManagement == null) {
        break missingId;
      }

      id = R.id.rowTransferToMinor;
      LinearLayout rowTransferToMinor = ViewBindings.findChildViewById(rootView, id);
      if (rowTransferToMinor == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAccountLabel;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order is the constructor's: bottomViewStub after the root, then the rest as
      // found, with labelText between tvAccountNo and tvSubtitle.
      return new AcFragmentGuardianApproveActivationSuccessBinding((ConstraintLayout) rootView,
          bottomViewStub, btnStartJalreVo, divider, ivCopy, layoutKeyValueList, recyclerKeyValue,
          rowMinorManagement, rowTransferToMinor, titleBar, tvAccountLabel, tvAccountNo, labelText,
          tvSubtitle, tvTitle);
    }
    // Turns the failed ID into its resource name, such as package:id/ivCopy when ivCopy is
    // missing, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
