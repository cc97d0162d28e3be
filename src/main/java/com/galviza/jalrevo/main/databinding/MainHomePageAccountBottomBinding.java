package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainHomePageAccountBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBusinessIcon;

  @NonNull
  public final AppCompatImageView ivBusinessJumpIcon;

  @NonNull
  public final ConstraintLayout rootAccountBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJumpContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  public MainHomePageAccountBottomBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBusinessIcon, @NonNull AppCompatImageView ivBusinessJumpIcon, @NonNull ConstraintLayout rootAccountBottom, @NonNull TextView tvContent, @NonNull TextView tvJumpContent) {
    this.rootView = rootView;
    this.ivBusinessIcon = ivBusinessIcon;
    this.ivBusinessJumpIcon = ivBusinessJumpIcon;
    this.rootAccountBottom = rootAccountBottom;
    this.tvContent = tvContent;
    this.tvJumpContent = tvJumpContent;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
