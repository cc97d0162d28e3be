package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;

public final class MainLayoutHomeMePageUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final IconicsImageView ivScan;

  @NonNull
  public final IconicsImageView ivSettings;

  @NonNull
  public final IconicsTextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final IconicsTextView tvSignUpLogin;

  public MainLayoutHomeMePageUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewAvatar, @NonNull AppCompatImageView ivLevel, @NonNull ImageView ivNew, @NonNull IconicsImageView ivScan, @NonNull IconicsImageView ivSettings, @NonNull IconicsTextView tvLevel, @NonNull TextView tvName, @NonNull IconicsTextView tvSignUpLogin) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.ivLevel = ivLevel;
    this.ivNew = ivNew;
    this.ivScan = ivScan;
    this.ivSettings = ivSettings;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSignUpLogin = tvSignUpLogin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
