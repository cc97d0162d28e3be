/*
 * Gives typed access to the views of the ac_fragment_add_guardian_resubmit layout. inflate creates
 * that layout detached, adds it to parent only on request, and passes the root to bind. bind finds
 * seventeen required children by ID in a fixed sequence. The first one absent ends the search with
 * a NullPointerException naming its ID; otherwise all of them go to the constructor, which stores
 * each in its final field. The root must be a ConstraintLayout, since bind casts it to one.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentAddGuardianResubmitBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton btnChange;

  @NonNull
  public final PpButton btnContinue;

  /**
   * Filled from the ID iv_guardian_avatar. Several IDs in this layout use snake_case while their
   * fields use camelCase, so search the layout for the ID, not the field name.
   */
  @NonNull
  public final ImageView ivGuardianAvatar;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvGuardianName;

  @NonNull
  public final TextView tvGuardianPhone;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found under info_layout, as buttonLayout is under button_layout.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Keeps pointing at the stub even after ViewStub.inflate has replaced it in the hierarchy.
   */
  @NonNull
  public final ViewStub bottomViewStub;

  @NonNull
  public final LinearLayout llGuardian;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llReasonDetail;

  /**
   * Third PpButton, alongside btnChange and btnContinue; it is the last constructor argument, far
   * from the other two.
   */
  @NonNull
  public final PpButton btnResubmit;

  /**
   * Arguments go by position, with bottomViewStub second. rootView and contentLayout are both
   * ConstraintLayout, and infoLayout and buttonLayout are both LinearLayout. Putting either pair
   * in the wrong order compiles but binds the wrong view.
   */
  public AcFragmentAddGuardianResubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub bottomViewStub, @NonNull PpButton btnChange,
      @NonNull PpButton btnContinue, @NonNull ImageView ivGuardianAvatar,
      @NonNull PpTitleBar titleBar,
      @NonNull TextView tvAuthStatus, @NonNull TextView tvGuardianName,
      @NonNull TextView tvGuardianPhone,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull LinearLayout infoLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout llGuardian, @NonNull LinearLayout llReason,
      @NonNull LinearLayout llReasonDetail, @NonNull PpButton btnResubmit) {
    // Fields are set straight from the arguments with no lookups; btnChange, btnContinue and
    // btnResubmit are all PpButton, so mixing them up also compiles unnoticed.
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnContinue = btnContinue;
    this.ivGuardianAvatar = ivGuardianAvatar;
    this.titleBar = titleBar;
    this.tvAuthStatus = tvAuthStatus;
    this.tvGuardianName = tvGuardianName;
    this.tvGuardianPhone = tvGuardianPhone;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.bottomViewStub = bottomViewStub;
    this.llGuardian = llGuardian;
    this.llReason = llReason;
    this.llReasonDetail = llReasonDetail;
    this.btnResubmit = btnResubmit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always the root passed to the constructor; no lookup is done.
    return rootView;
  }

  @NonNull
  public static AcFragmentAddGuardianResubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params; a null parent
    // leaves the root without them.
    View root = inflater.inflate(R.layout.ac_fragment_add_guardian_resubmit, parent, false);
    // bind runs after any attachment, so the lookups see the same views either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentAddGuardianResubmitBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup either falls through to the next or breaks out to the throw; only when all
    // seventeen succeed does the return run.
    missingId: {
      id = R.id.bottomViewStub;
      // Searches only below rootView; a null result means no descendant carries the ID.
      ViewStub bottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewStub == null) {
        break missingId;
      }

      id = R.id.btnChange;
      PpButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      PpButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Reassigning id before the lookup means a failure here reports iv_guardian_avatar, not
      // btnContinue, whose ID id held until now.
      id = R.id.iv_guardian_avatar;
      ImageView ivGuardianAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardianAvatar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_auth_status;
      TextView tvAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_guardian_name;
      TextView tvGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianName == null) {
        break missingId;
      }

      id = R.id.tv_guardian_phone;
      TextView tvGuardianPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianPhone == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.llGuardian;
      LinearLayout llGuardian = ViewBindings.findChildViewById(rootView, id);
      if (llGuardian == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.llReasonDetail;
      LinearLayout llReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (llReasonDetail == null) {
        break missingId;
      }

      id = R.id.btnResubmit;
      PpButton btnResubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnResubmit == null) {
        break missingId;
      }

      // The cast root plus seventeen children, in the constructor's parameter order, which puts
      // bottomViewStub right after the root.
      return new AcFragmentAddGuardianResubmitBinding((ConstraintLayout) rootView, bottomViewStub,
          btnChange, btnContinue, ivGuardianAvatar, titleBar, tvAuthStatus, tvGuardianName,
          tvGuardianPhone, tvMsg, tvTitle, infoLayout, contentLayout, buttonLayout, llGuardian,
          llReason, llReasonDetail, btnResubmit);
    }
    // For an absent tvMsg, for example, id still holds R.id.tvMsg and the name comes out as
    // package:id/tvMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
