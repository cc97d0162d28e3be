package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;

public final class MainLayoutPersonalUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final Group groupAccountNo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPrivacyAccount;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView avatarImage;

  public MainLayoutPersonalUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivPremium, @NonNull TextView tvAccountNo, @NonNull Group groupAccountNo, @NonNull TextView tvCopy, @NonNull TextView tvPrivacyAccount, @NonNull TextView tvLastLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPremium = ivPremium;
    this.tvAccountNo = tvAccountNo;
    this.groupAccountNo = groupAccountNo;
    this.tvCopy = tvCopy;
    this.tvPrivacyAccount = tvPrivacyAccount;
    this.tvLastLogin = tvLastLogin;
    this.tvTitle = tvTitle;
    this.avatarImage = ivAvatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutPersonalUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.groupAccountNo;
      Group groupAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (groupAccountNo == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAccount;
      TextView tvPrivacyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAccount == null) {
        break missingId;
      }

      id = R.id.tvLastLogin;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MainLayoutPersonalUserInfoBinding((ConstraintLayout) rootView, ivAvatar, ivPremium, tvAccountNo, groupAccountNo, tvCopy, tvPrivacyAccount, tvLastLogin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
