package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.mikepenz.iconics.view.IconicsImageView;

public final class AcFragmentLoginWithPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final IconicsImageView fingerprintIcon;

  @NonNull
  public final TextView fingerprintLoginText;

  @NonNull
  public final TextView forgotPinView;

  @NonNull
  public final AcLayoutLoginHeaderBinding headerBinding;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final PinEntryView pinView;

  @NonNull
  public final TextView errorText;

  private AcFragmentLoginWithPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull IconicsImageView fingerprintIcon,
      @NonNull TextView fingerprintLoginText, @NonNull TextView forgotPinView,
      @NonNull AcLayoutLoginHeaderBinding headerBinding, @NonNull TextView phoneText,
      @NonNull PinEntryView pinView, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintLoginText = fingerprintLoginText;
    this.forgotPinView = forgotPinView;
    this.headerBinding = headerBinding;
    this.phoneText = phoneText;
    this.pinView = pinView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentLoginWithPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_login_with_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentLoginWithPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      IconicsImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_login_text;
      TextView fingerprintLoginText = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLoginText == null) {
        break missingId;
      }

      id = R.id.forgot_pin_view;
      TextView forgotPinView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPinView == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      AcLayoutLoginHeaderBinding headerBinding = AcLayoutLoginHeaderBinding.bind(headerBindingView);

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinEntryView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new AcFragmentLoginWithPinBinding((ConstraintLayout) rootView, avatarImage,
          fingerprintIcon, fingerprintLoginText, forgotPinView, headerBinding, phoneText, pinView,
          errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
