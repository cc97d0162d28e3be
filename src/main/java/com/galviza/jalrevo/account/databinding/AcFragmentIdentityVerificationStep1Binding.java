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
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;
import identityverification.VerifyTypeGroup;

public final class AcFragmentIdentityVerificationStep1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final PpFormVertical inputIdNo;

  @NonNull
  public final PpButton textViewNext;

  @NonNull
  public final TextView tvForgotBvn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /** The row of the verify-type buttons; null where the layout has none. */
  @Nullable
  public final VerifyTypeGroup verifyTypeGroup;

  private AcFragmentIdentityVerificationStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGet, @NonNull PpFormVertical inputIdNo, @NonNull PpButton textViewNext,
      @NonNull TextView tvForgotBvn, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvType1,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.verifyTypeGroup = rootView.findViewById(R.id.verifyTypeGroup);
    this.btnGet = btnGet;
    this.inputIdNo = inputIdNo;
    this.textViewNext = textViewNext;
    this.tvForgotBvn = tvForgotBvn;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentIdentityVerificationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_identity_verification_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentIdentityVerificationStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGet;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.inputIdNo;
      PpFormVertical inputIdNo = ViewBindings.findChildViewById(rootView, id);
      if (inputIdNo == null) {
        break missingId;
      }

      id = R.id.textViewNext;
      PpButton textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.tvForgotBvn;
      TextView tvForgotBvn = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotBvn == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }
      return new AcFragmentIdentityVerificationStep1Binding((ConstraintLayout) rootView, btnGet,
          inputIdNo, textViewNext, tvForgotBvn, tvMessage, tvName, tvSubTitle, tvTitle, tvType1,
          tvType2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
