package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.mikepenz.iconics.view.IconicsImageView;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcDialogConfirmDobBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton btnCancel;

  @NonNull
  public final PpButton btnContinue;

  @NonNull
  public final IconicsImageView ivClose;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private AcDialogConfirmDobBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpButton btnCancel, @NonNull PpButton btnContinue,
      @NonNull IconicsImageView ivClose, @NonNull TextView tvLevel, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.tvLevel = tvLevel;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDialogConfirmDobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      PpButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      PpButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivClose;
      IconicsImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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
      return new AcDialogConfirmDobBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          ivClose, tvLevel, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
