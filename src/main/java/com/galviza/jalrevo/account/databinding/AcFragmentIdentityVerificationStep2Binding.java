package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.account.ui.view.GenderV2View;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;

public final class AcFragmentIdentityVerificationStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GenderV2View genderView;

  @NonNull
  public final PpFormVertical inputBirthday;

  @NonNull
  public final PpFormVertical inputFirstName;

  @NonNull
  public final PpFormVertical inputLastName;

  @NonNull
  public final PpFormVertical inputMiddleName;

  @NonNull
  public final PpButton textViewNext;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView genderError;

  private AcFragmentIdentityVerificationStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GenderV2View genderView, @NonNull PpFormVertical inputBirthday,
      @NonNull PpFormVertical inputFirstName, @NonNull PpFormVertical inputLastName,
      @NonNull PpFormVertical inputMiddleName, @NonNull PpButton textViewNext,
      @NonNull TextView tvMessage, @NonNull TextView genderError) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.inputBirthday = inputBirthday;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputMiddleName = inputMiddleName;
    this.textViewNext = textViewNext;
    this.tvMessage = tvMessage;
    this.genderError = genderError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentIdentityVerificationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_identity_verification_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentIdentityVerificationStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genderView;
      GenderV2View genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.inputBirthday;
      PpFormVertical inputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthday == null) {
        break missingId;
      }

      id = R.id.inputFirstName;
      PpFormVertical inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      PpFormVertical inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.inputMiddleName;
      PpFormVertical inputMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (inputMiddleName == null) {
        break missingId;
      }

      id = R.id.textViewNext;
      PpButton textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.genderError;
      TextView genderError = ViewBindings.findChildViewById(rootView, id);
      if (genderError == null) {
        break missingId;
      }
      return new AcFragmentIdentityVerificationStep2Binding((ConstraintLayout) rootView,
          genderView, inputBirthday, inputFirstName, inputLastName, inputMiddleName, textViewNext,
          tvMessage, genderError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
