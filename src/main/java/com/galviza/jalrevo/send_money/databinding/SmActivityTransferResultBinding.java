package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.viewmodel.FailResultPageAdView;
import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.view.TransferResultHeaderModel;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class SmActivityTransferResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAddToFavorite;

  @NonNull
  public final TextView btnShareReceipt;

  @NonNull
  public final ImageView ivBenefitIcon;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llSuccessfulBtn;

  @NonNull
  public final TextView resultRightBtn;

  @NonNull
  public final LinearLayout resultTwoBtnView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvTransferToPP;

  @NonNull
  public final TextView tvViewDetail;

  @NonNull
  public final TransferResultHeaderModel vHeader;

  @NonNull
  public final FailResultPageAdView viewFailOkcardAd;

  public SmActivityTransferResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddToFavorite, @NonNull TextView btnShareReceipt,
      @NonNull ImageView ivBenefitIcon, @NonNull ImageView ivFavorite,
      @NonNull LinearLayout llBenefit, @NonNull LinearLayout llSuccessfulBtn,
      @NonNull TextView resultRightBtn, @NonNull LinearLayout resultTwoBtnView,
      @NonNull TextView submitButton, @NonNull PpTitleBar titleBar, @NonNull TextView tvBenefit,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvTransferToPP,
      @NonNull TextView tvViewDetail, @NonNull TransferResultHeaderModel vHeader,
      @NonNull FailResultPageAdView viewFailOkcardAd) {
    this.rootView = rootView;
    this.btnAddToFavorite = btnAddToFavorite;
    this.btnShareReceipt = btnShareReceipt;
    this.ivBenefitIcon = ivBenefitIcon;
    this.ivFavorite = ivFavorite;
    this.llBenefit = llBenefit;
    this.llSuccessfulBtn = llSuccessfulBtn;
    this.resultRightBtn = resultRightBtn;
    this.resultTwoBtnView = resultTwoBtnView;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.tvBenefit = tvBenefit;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTransferToPP = tvTransferToPP;
    this.tvViewDetail = tvViewDetail;
    this.vHeader = vHeader;
    this.viewFailOkcardAd = viewFailOkcardAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_activity_transfer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmActivityTransferResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddToFavorite;
      TextView btnAddToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavorite == null) {
        break missingId;
      }

      id = R.id.btnShareReceipt;
      TextView btnShareReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnShareReceipt == null) {
        break missingId;
      }

      id = R.id.ivBenefitIcon;
      ImageView ivBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitIcon == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.llBenefit;
      LinearLayout llBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llBenefit == null) {
        break missingId;
      }

      id = R.id.llSuccessfulBtn;
      LinearLayout llSuccessfulBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessfulBtn == null) {
        break missingId;
      }

      id = R.id.result_right_btn;
      TextView resultRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (resultRightBtn == null) {
        break missingId;
      }

      id = R.id.result_two_btn_view;
      LinearLayout resultTwoBtnView = ViewBindings.findChildViewById(rootView, id);
      if (resultTwoBtnView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferToPP;
      TextView tvTransferToPP = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferToPP == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.v_header;
      TransferResultHeaderModel vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.viewFailOkcardAd;
      FailResultPageAdView viewFailOkcardAd = ViewBindings.findChildViewById(rootView, id);
      if (viewFailOkcardAd == null) {
        break missingId;
      }

      return new SmActivityTransferResultBinding((LinearLayout) rootView,
          btnAddToFavorite, btnShareReceipt, ivBenefitIcon, ivFavorite, llBenefit, llSuccessfulBtn,
          resultRightBtn, resultTwoBtnView, submitButton, titleBar, tvBenefit, tvHeaderTitle,
          tvTransferToPP, tvViewDetail, vHeader, viewFailOkcardAd);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
