package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.image.RoundImageView;
import com.jalrevo.lib.ui.button.PpButton;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;

public final class AcFragmentJalrevoLevelUpTier3StepNinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconicsImageView ivDelete;

  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoFrame;

  @NonNull
  public final IconicsTextView tvAdd;

  @NonNull
  public final PpButton tvConfirm;

  @NonNull
  public final IconicsTextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public AcFragmentJalrevoLevelUpTier3StepNinBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView ivDelete, @NonNull RoundImageView ivPhoto,
      @NonNull ImageView ivPhotoFrame, @NonNull IconicsTextView tvAdd, @NonNull PpButton tvConfirm,
      @NonNull IconicsTextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ivPhotoFrame = ivPhotoFrame;
    this.tvAdd = tvAdd;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
