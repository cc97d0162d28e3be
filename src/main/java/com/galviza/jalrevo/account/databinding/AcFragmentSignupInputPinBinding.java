package com.galviza.jalrevo.account.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;

public final class AcFragmentSignupInputPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleAdView adView;

  @NonNull
  public final PpFormVertical inputPin1;

  @NonNull
  public final PpFormVertical inputPin2;

  @NonNull
  public final KeyboardView keyboardview;

  @NonNull
  public final AcLayoutLoginHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutKeyBoard;

  @NonNull
  public final PpButton textViewNext;

  private AcFragmentSignupInputPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleAdView adView, @NonNull PpFormVertical inputPin1,
      @NonNull PpFormVertical inputPin2, @NonNull KeyboardView keyboardview,
      @NonNull AcLayoutLoginHeaderBinding layoutHeader, @NonNull LinearLayout layoutKeyBoard,
      @NonNull PpButton textViewNext) {
    this.rootView = rootView;
    this.adView = adView;
    this.inputPin1 = inputPin1;
    this.inputPin2 = inputPin2;
    this.keyboardview = keyboardview;
    this.layoutHeader = layoutHeader;
    this.layoutKeyBoard = layoutKeyBoard;
    this.textViewNext = textViewNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentSignupInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_signup_input_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentSignupInputPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      SingleAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.input_pin1;
      PpFormVertical inputPin1 = ViewBindings.findChildViewById(rootView, id);
      if (inputPin1 == null) {
        break missingId;
      }

      id = R.id.input_pin2;
      PpFormVertical inputPin2 = ViewBindings.findChildViewById(rootView, id);
      if (inputPin2 == null) {
        break missingId;
      }

      id = R.id.keyboardview;
      KeyboardView keyboardview = ViewBindings.findChildViewById(rootView, id);
      if (keyboardview == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }
      AcLayoutLoginHeaderBinding layoutHeader = AcLayoutLoginHeaderBinding.bind(layoutHeaderView);

      id = R.id.layout_key_board;
      LinearLayout layoutKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyBoard == null) {
        break missingId;
      }

      id = R.id.textViewNext;
      PpButton textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }
      return new AcFragmentSignupInputPinBinding((ConstraintLayout) rootView, adView, inputPin1,
          inputPin2, keyboardview, layoutHeader, layoutKeyBoard, textViewNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
