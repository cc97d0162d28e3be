package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.mikepenz.iconics.view.IconicsImageView;

public final class MainLayoutMePageKycNoticeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final PpButton btnKyc;

  @NonNull
  public final CardView cvKycNotice;

  @NonNull
  public final IconicsImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvKycMessage;

  @NonNull
  public final TextView tvKycTitle;

  public MainLayoutMePageKycNoticeBinding(@NonNull CardView rootView, @NonNull PpButton btnKyc, @NonNull CardView cvKycNotice, @NonNull IconicsImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvKycMessage, @NonNull TextView tvKycTitle) {
    this.rootView = rootView;
    this.btnKyc = btnKyc;
    this.cvKycNotice = cvKycNotice;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvKycMessage = tvKycMessage;
    this.tvKycTitle = tvKycTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
