package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.mikepenz.iconics.view.IconicsImageView;

public final class AcFragmentJalrevoLevelUpTier3Step1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Group idGroup;

  @NonNull
  public final IconicsImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final PpButton textViewConfirm;

  @NonNull
  public final TextView tvError2;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public AcFragmentJalrevoLevelUpTier3Step1Binding(@NonNull LinearLayout rootView,
      @NonNull Group idGroup, @NonNull IconicsImageView ivDelete, @NonNull ImageView ivImage,
      @NonNull PpButton textViewConfirm, @NonNull TextView tvError2, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idGroup = idGroup;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.textViewConfirm = textViewConfirm;
    this.tvError2 = tvError2;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
