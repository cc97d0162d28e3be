package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

public final class AcFragmentLoginWithTouchIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton submitButton;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView verifyText;

  public AcFragmentLoginWithTouchIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpButton submitButton, @NonNull AppCompatImageView avatarImage,
      @NonNull TextView messageText, @NonNull TextView phoneText, @NonNull TextView verifyText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.phoneText = phoneText;
    this.verifyText = verifyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
