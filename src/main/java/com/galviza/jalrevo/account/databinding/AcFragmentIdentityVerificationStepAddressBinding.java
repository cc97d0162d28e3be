package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;

public final class AcFragmentIdentityVerificationStepAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpFormVertical inputCity;

  @NonNull
  public final PpFormVertical inputLgaArea;

  @NonNull
  public final PpFormVertical inputState;

  @NonNull
  public final PpFormVertical inputStreet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PpButton textViewConfirm;

  @NonNull
  public final TextView tvSkip;

  private AcFragmentIdentityVerificationStepAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpFormVertical inputCity, @NonNull PpFormVertical inputLgaArea,
      @NonNull PpFormVertical inputState, @NonNull PpFormVertical inputStreet,
      @NonNull NestedScrollView scrollView, @NonNull PpButton textViewConfirm,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.inputCity = inputCity;
    this.inputLgaArea = inputLgaArea;
    this.inputState = inputState;
    this.inputStreet = inputStreet;
    this.scrollView = scrollView;
    this.textViewConfirm = textViewConfirm;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentIdentityVerificationStepAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_identity_verification_step_address, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentIdentityVerificationStepAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputCity;
      PpFormVertical inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.inputLgaArea;
      PpFormVertical inputLgaArea = ViewBindings.findChildViewById(rootView, id);
      if (inputLgaArea == null) {
        break missingId;
      }

      id = R.id.inputState;
      PpFormVertical inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.inputStreet;
      PpFormVertical inputStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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
      return new AcFragmentIdentityVerificationStepAddressBinding((ConstraintLayout) rootView,
          inputCity, inputLgaArea, inputState, inputStreet, scrollView, textViewConfirm, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
