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

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.send_money.R;

public final class SmKkDialogPayResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnKkResultAddMoney;

  @NonNull
  public final TextView btnKkResultOk;

  @NonNull
  public final ImageView ivKkResultClose;

  @NonNull
  public final ImageView ivKkResultStatusIcon;

  @NonNull
  public final ImageView ivKkResultSuccessIcon;

  @NonNull
  public final LottieAnimationView lavKkResultStatusIcon;

  @NonNull
  public final LinearLayout llKkResultDetail;

  @NonNull
  public final TextView tvKkResultAmount;

  @NonNull
  public final TextView tvKkResultDiscountAmount;

  @NonNull
  public final TextView tvKkResultPaymentAmount;

  @NonNull
  public final TextView tvKkResultTips;

  @NonNull
  public final TextView tvKkResultTitle;

  public SmKkDialogPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnKkResultAddMoney, @NonNull TextView btnKkResultOk,
      @NonNull ImageView ivKkResultClose, @NonNull ImageView ivKkResultStatusIcon,
      @NonNull ImageView ivKkResultSuccessIcon, @NonNull LottieAnimationView lavKkResultStatusIcon,
      @NonNull LinearLayout llKkResultDetail, @NonNull TextView tvKkResultAmount,
      @NonNull TextView tvKkResultDiscountAmount, @NonNull TextView tvKkResultPaymentAmount,
      @NonNull TextView tvKkResultTips, @NonNull TextView tvKkResultTitle) {
    this.rootView = rootView;
    this.btnKkResultAddMoney = btnKkResultAddMoney;
    this.btnKkResultOk = btnKkResultOk;
    this.ivKkResultClose = ivKkResultClose;
    this.ivKkResultStatusIcon = ivKkResultStatusIcon;
    this.ivKkResultSuccessIcon = ivKkResultSuccessIcon;
    this.lavKkResultStatusIcon = lavKkResultStatusIcon;
    this.llKkResultDetail = llKkResultDetail;
    this.tvKkResultAmount = tvKkResultAmount;
    this.tvKkResultDiscountAmount = tvKkResultDiscountAmount;
    this.tvKkResultPaymentAmount = tvKkResultPaymentAmount;
    this.tvKkResultTips = tvKkResultTips;
    this.tvKkResultTitle = tvKkResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmKkDialogPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmKkDialogPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_kk_dialog_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmKkDialogPayResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnKkResultAddMoney;
      TextView btnKkResultAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnKkResultAddMoney == null) {
        break missingId;
      }

      id = R.id.btnKkResultOk;
      TextView btnKkResultOk = ViewBindings.findChildViewById(rootView, id);
      if (btnKkResultOk == null) {
        break missingId;
      }

      id = R.id.ivKkResultClose;
      ImageView ivKkResultClose = ViewBindings.findChildViewById(rootView, id);
      if (ivKkResultClose == null) {
        break missingId;
      }

      id = R.id.ivKkResultStatusIcon;
      ImageView ivKkResultStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKkResultStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivKkResultSuccessIcon;
      ImageView ivKkResultSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKkResultSuccessIcon == null) {
        break missingId;
      }

      id = R.id.lavKkResultStatusIcon;
      LottieAnimationView lavKkResultStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (lavKkResultStatusIcon == null) {
        break missingId;
      }

      id = R.id.llKkResultDetail;
      LinearLayout llKkResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (llKkResultDetail == null) {
        break missingId;
      }

      id = R.id.tvKkResultAmount;
      TextView tvKkResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvKkResultAmount == null) {
        break missingId;
      }

      id = R.id.tvKkResultDiscountAmount;
      TextView tvKkResultDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvKkResultDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvKkResultPaymentAmount;
      TextView tvKkResultPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvKkResultPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvKkResultTips;
      TextView tvKkResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvKkResultTips == null) {
        break missingId;
      }

      id = R.id.tvKkResultTitle;
      TextView tvKkResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKkResultTitle == null) {
        break missingId;
      }

      return new SmKkDialogPayResultBinding((LinearLayout) rootView,
          btnKkResultAddMoney, btnKkResultOk, ivKkResultClose, ivKkResultStatusIcon,
          ivKkResultSuccessIcon, lavKkResultStatusIcon, llKkResultDetail, tvKkResultAmount,
          tvKkResultDiscountAmount, tvKkResultPaymentAmount, tvKkResultTips, tvKkResultTitle);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
