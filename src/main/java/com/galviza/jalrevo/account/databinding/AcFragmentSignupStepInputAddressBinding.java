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

public final class AcFragmentSignupStepInputAddressBinding implements ViewBinding {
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
  public final PpButton textViewConfirm;

  @NonNull
  public final AcLayoutLoginHeaderBinding titleBar2;

  @NonNull
  public final TextView tvSkip;

  private AcFragmentSignupStepInputAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpFormVertical inputCity, @NonNull PpFormVertical inputLgaArea,
      @NonNull PpFormVertical inputState, @NonNull PpFormVertical inputStreet,
      @NonNull PpButton textViewConfirm, @NonNull AcLayoutLoginHeaderBinding titleBar2,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.inputCity = inputCity;
    this.inputLgaArea = inputLgaArea;
    this.inputState = inputState;
    this.inputStreet = inputStreet;
    this.textViewConfirm = textViewConfirm;
    this.titleBar2 = titleBar2;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentSignupStepInputAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_signup_step_input_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentSignupStepInputAddressBinding bind(@NonNull View rootView) {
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

      id = R.id.textViewConfirm;
      PpButton textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.title_bar2;
      View titleBar2View = ViewBindings.findChildViewById(rootView, id);
      if (titleBar2View == null) {
        break missingId;
      }
      AcLayoutLoginHeaderBinding titleBar2 = AcLayoutLoginHeaderBinding.bind(titleBar2View);

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }
      return new AcFragmentSignupStepInputAddressBinding((ConstraintLayout) rootView, inputCity,
          inputLgaArea, inputState, inputStreet, textViewConfirm, titleBar2, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
