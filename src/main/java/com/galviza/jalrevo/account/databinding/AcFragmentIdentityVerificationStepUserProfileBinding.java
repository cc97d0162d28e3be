package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;

public final class AcFragmentIdentityVerificationStepUserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox check11;

  @NonNull
  public final AppCompatCheckBox check12;

  @NonNull
  public final AppCompatCheckBox check21;

  @NonNull
  public final AppCompatCheckBox check22;

  @NonNull
  public final PpFormVertical inputIncome;

  @NonNull
  public final PpFormVertical inputNationality;

  @NonNull
  public final PpFormVertical inputOccupation;

  @NonNull
  public final PpFormVertical inputOfficialPosition;

  @NonNull
  public final PpFormVertical inputSourceFunds;

  @NonNull
  public final PpButton textViewConfirm;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final LinearLayout view2;

  private AcFragmentIdentityVerificationStepUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox check11, @NonNull AppCompatCheckBox check12,
      @NonNull AppCompatCheckBox check21, @NonNull AppCompatCheckBox check22,
      @NonNull PpFormVertical inputIncome, @NonNull PpFormVertical inputNationality,
      @NonNull PpFormVertical inputOccupation, @NonNull PpFormVertical inputOfficialPosition,
      @NonNull PpFormVertical inputSourceFunds, @NonNull PpButton textViewConfirm,
      @NonNull TextView tvSkip, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.check11 = check11;
    this.check12 = check12;
    this.check21 = check21;
    this.check22 = check22;
    this.inputIncome = inputIncome;
    this.inputNationality = inputNationality;
    this.inputOccupation = inputOccupation;
    this.inputOfficialPosition = inputOfficialPosition;
    this.inputSourceFunds = inputSourceFunds;
    this.textViewConfirm = textViewConfirm;
    this.tvSkip = tvSkip;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentIdentityVerificationStepUserProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_identity_verification_step_user_profile,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentIdentityVerificationStepUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check11;
      AppCompatCheckBox check11 = ViewBindings.findChildViewById(rootView, id);
      if (check11 == null) {
        break missingId;
      }

      id = R.id.check12;
      AppCompatCheckBox check12 = ViewBindings.findChildViewById(rootView, id);
      if (check12 == null) {
        break missingId;
      }

      id = R.id.check21;
      AppCompatCheckBox check21 = ViewBindings.findChildViewById(rootView, id);
      if (check21 == null) {
        break missingId;
      }

      id = R.id.check22;
      AppCompatCheckBox check22 = ViewBindings.findChildViewById(rootView, id);
      if (check22 == null) {
        break missingId;
      }

      id = R.id.inputIncome;
      PpFormVertical inputIncome = ViewBindings.findChildViewById(rootView, id);
      if (inputIncome == null) {
        break missingId;
      }

      id = R.id.inputNationality;
      PpFormVertical inputNationality = ViewBindings.findChildViewById(rootView, id);
      if (inputNationality == null) {
        break missingId;
      }

      id = R.id.inputOccupation;
      PpFormVertical inputOccupation = ViewBindings.findChildViewById(rootView, id);
      if (inputOccupation == null) {
        break missingId;
      }

      id = R.id.inputOfficialPosition;
      PpFormVertical inputOfficialPosition = ViewBindings.findChildViewById(rootView, id);
      if (inputOfficialPosition == null) {
        break missingId;
      }

      id = R.id.inputSourceFunds;
      PpFormVertical inputSourceFunds = ViewBindings.findChildViewById(rootView, id);
      if (inputSourceFunds == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      PpButton textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      return new AcFragmentIdentityVerificationStepUserProfileBinding((ConstraintLayout) rootView,
          check11, check12, check21, check22, inputIncome, inputNationality, inputOccupation,
          inputOfficialPosition, inputSourceFunds, textViewConfirm, tvSkip, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
