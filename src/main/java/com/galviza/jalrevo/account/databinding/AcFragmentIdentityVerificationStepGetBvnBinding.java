package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;

public final class AcFragmentIdentityVerificationStepGetBvnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpFormVertical inputAccountNo;

  @NonNull
  public final PpFormVertical inputBankName;

  @NonNull
  public final PpButton textViewNext;

  private AcFragmentIdentityVerificationStepGetBvnBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpFormVertical inputAccountNo, @NonNull PpFormVertical inputBankName,
      @NonNull PpButton textViewNext) {
    this.rootView = rootView;
    this.inputAccountNo = inputAccountNo;
    this.inputBankName = inputBankName;
    this.textViewNext = textViewNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentIdentityVerificationStepGetBvnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_identity_verification_step_get_bvn, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentIdentityVerificationStepGetBvnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputAccountNo;
      PpFormVertical inputAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountNo == null) {
        break missingId;
      }

      id = R.id.inputBankName;
      PpFormVertical inputBankName = ViewBindings.findChildViewById(rootView, id);
      if (inputBankName == null) {
        break missingId;
      }

      id = R.id.textViewNext;
      PpButton textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }
      return new AcFragmentIdentityVerificationStepGetBvnBinding((ConstraintLayout) rootView,
          inputAccountNo, inputBankName, textViewNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
