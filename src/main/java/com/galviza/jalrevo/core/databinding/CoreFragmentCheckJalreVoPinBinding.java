package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.mikepenz.iconics.view.IconicsImageView;

public final class CoreFragmentCheckJalreVoPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconicsImageView ivClose;

  @NonNull
  public final PinEntryView pinView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvForgotPin;

  @NonNull
  public final TextView tvForgotPin2;

  @NonNull
  public final TextView tvTouchId;

  @NonNull
  public final LinearLayout viewVerifyType;

  private CoreFragmentCheckJalreVoPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView ivClose, @NonNull PinEntryView pinView, @NonNull TextView tvAmount,
      @NonNull TextView tvForgotPin, @NonNull TextView tvForgotPin2, @NonNull TextView tvTouchId,
      @NonNull LinearLayout viewVerifyType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pinView = pinView;
    this.tvAmount = tvAmount;
    this.tvForgotPin = tvForgotPin;
    this.tvForgotPin2 = tvForgotPin2;
    this.tvTouchId = tvTouchId;
    this.viewVerifyType = viewVerifyType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentCheckJalreVoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_check_jalre_vo_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentCheckJalreVoPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      IconicsImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinEntryView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvForgotPin;
      TextView tvForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPin == null) {
        break missingId;
      }

      id = R.id.tvForgotPin2;
      TextView tvForgotPin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPin2 == null) {
        break missingId;
      }

      id = R.id.tvTouchId;
      TextView tvTouchId = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchId == null) {
        break missingId;
      }

      id = R.id.viewVerifyType;
      LinearLayout viewVerifyType = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyType == null) {
        break missingId;
      }
      return new CoreFragmentCheckJalreVoPinBinding((ConstraintLayout) rootView, ivClose, pinView,
          tvAmount, tvForgotPin, tvForgotPin2, tvTouchId, viewVerifyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
