package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.custom_view.PinEntryView;

public final class AcFragmentLoginWithPswBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewAvatar;

  @NonNull
  public final AcLayoutLoginHeaderBinding layoutHeader;

  @NonNull
  public final PinEntryView pinView;

  @NonNull
  public final TextView tvForgotPin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final TextView errorText;

  private AcFragmentLoginWithPswBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewAvatar,
      @NonNull AcLayoutLoginHeaderBinding layoutHeader, @NonNull PinEntryView pinView,
      @NonNull TextView tvForgotPin, @NonNull TextView tvPhone, @NonNull TextView tvVerify,
      @NonNull View viewLine1, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.layoutHeader = layoutHeader;
    this.pinView = pinView;
    this.tvForgotPin = tvForgotPin;
    this.tvPhone = tvPhone;
    this.tvVerify = tvVerify;
    this.viewLine1 = viewLine1;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentLoginWithPswBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      AppCompatImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }
      AcLayoutLoginHeaderBinding layoutHeader = AcLayoutLoginHeaderBinding.bind(layoutHeaderView);

      id = R.id.pinView;
      PinEntryView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvForgotPin;
      TextView tvForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPin == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new AcFragmentLoginWithPswBinding((ConstraintLayout) rootView, imageViewAvatar,
          layoutHeader, pinView, tvForgotPin, tvPhone, tvVerify, viewLine1, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
