package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainActivityBankCardDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNum;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final View layoutAuthentication;

  @NonNull
  public final View layoutDefault;

  @NonNull
  public final View layoutDelete;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvDefaultCard;

  @NonNull
  public final TextView tvVerified;

  public MainActivityBankCardDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView bankIcon, @NonNull TextView bankName, @NonNull TextView bankNum, @NonNull ImageView cardBg, @NonNull View layoutAuthentication, @NonNull View layoutDefault, @NonNull View layoutDelete, @NonNull TextView tvCardType, @NonNull TextView tvDefaultCard, @NonNull TextView tvVerified) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.bankNum = bankNum;
    this.cardBg = cardBg;
    this.layoutAuthentication = layoutAuthentication;
    this.layoutDefault = layoutDefault;
    this.layoutDelete = layoutDelete;
    this.tvCardType = tvCardType;
    this.tvDefaultCard = tvDefaultCard;
    this.tvVerified = tvVerified;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
