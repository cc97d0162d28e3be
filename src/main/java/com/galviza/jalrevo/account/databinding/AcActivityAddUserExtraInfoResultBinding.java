package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

public final class AcActivityAddUserExtraInfoResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final PpButton tvConfirm;

  @NonNull
  public final PpButton tvContinue;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public AcActivityAddUserExtraInfoResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull PpButton tvConfirm, @NonNull PpButton tvContinue,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvContinue = tvContinue;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
