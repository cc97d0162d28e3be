package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.jalrevo.lib.ui.button.PpButton;

public final class MainHomePageRewardsCommonItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton btnRight;

  @NonNull
  public final View btnRightClick;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RoundedTextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  public MainHomePageRewardsCommonItemBinding(@NonNull ConstraintLayout rootView, @NonNull PpButton btnRight, @NonNull View btnRightClick, @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull RoundedTextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.btnRightClick = btnRightClick;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
