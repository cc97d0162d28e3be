package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentAddGuardianRelationshipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewStub bottomViewStub;

  @NonNull
  public final PpButton btnConfirm;

  @NonNull
  public final PpFormVertical inputMobile;

  @NonNull
  public final PpFormVertical inputRelationship;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private AcFragmentAddGuardianRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub bottomViewStub, @NonNull PpButton btnConfirm,
      @NonNull PpFormVertical inputMobile, @NonNull PpFormVertical inputRelationship,
      @NonNull PpTitleBar titleBar, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomViewStub = bottomViewStub;
    this.btnConfirm = btnConfirm;
    this.inputMobile = inputMobile;
    this.inputRelationship = inputRelationship;
    this.titleBar = titleBar;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentAddGuardianRelationshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomViewStub;
      ViewStub bottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewStub == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      PpButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputMobile;
      PpFormVertical inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.inputRelationship;
      PpFormVertical inputRelationship = ViewBindings.findChildViewById(rootView, id);
      if (inputRelationship == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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
      return new AcFragmentAddGuardianRelationshipBinding((ConstraintLayout) rootView,
          bottomViewStub, btnConfirm, inputMobile, inputRelationship, titleBar, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
