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

import com.galviza.jalrevo.custom_view.input.CustomAutoCompleteTextView;
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider;
import com.galviza.jalrevo.send_money.R;

public final class SmFragmentAddJalrevoAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bankLogoIv;

  @NonNull
  public final ImageView bankMarkIv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final CustomAutoCompleteTextView accountEt;

  @NonNull
  public final ModelErrorDivider accountInputView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ImageView ivQueryStatus;

  @NonNull
  public final LinearLayout llRecipientLoading;

  @NonNull
  public final LinearLayout llRecipientName;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvRecipientName;

  @Nullable
  public final ModelErrorDivider medBank;

  @Nullable
  public final LinearLayout llStatus;

  @Nullable
  public final View resultView;

  public SmFragmentAddJalrevoAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bankLogoIv, @NonNull ImageView bankMarkIv, @NonNull TextView bankNameTv,
      @NonNull CustomAutoCompleteTextView accountEt, @NonNull ModelErrorDivider accountInputView,
      @NonNull TextView nextBtn,
      @NonNull ImageView ivQueryStatus,
      @NonNull LinearLayout llRecipientLoading,
      @NonNull LinearLayout llRecipientName,
      @NonNull TextView tvLoadingText,
      @NonNull TextView tvRecipientName, @Nullable ModelErrorDivider medBank,
      @Nullable LinearLayout llStatus, @Nullable View resultView) {
    this.rootView = rootView;
    this.bankLogoIv = bankLogoIv;
    this.bankMarkIv = bankMarkIv;
    this.bankNameTv = bankNameTv;
    this.accountEt = accountEt;
    this.accountInputView = accountInputView;
    this.nextBtn = nextBtn;
    this.ivQueryStatus = ivQueryStatus;
    this.llRecipientLoading = llRecipientLoading;
    this.llRecipientName = llRecipientName;
    this.tvLoadingText = tvLoadingText;
    this.tvRecipientName = tvRecipientName;
    this.medBank = medBank;
    this.llStatus = llStatus;
    this.resultView = resultView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentAddJalrevoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentAddJalrevoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_fragment_add_jalrevo_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentAddJalrevoAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bank_logo_iv;
      ImageView bankLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (bankLogoIv == null) {
        break missingId;
      }

      id = R.id.bank_mark_iv;
      ImageView bankMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (bankMarkIv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.account_et;
      CustomAutoCompleteTextView accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.account_input_view;
      ModelErrorDivider accountInputView = ViewBindings.findChildViewById(rootView, id);
      if (accountInputView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.iv_query_status;
      ImageView ivQueryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryStatus == null) {
        break missingId;
      }

      id = R.id.ll_recipient_loading;
      LinearLayout llRecipientLoading = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientLoading == null) {
        break missingId;
      }

      id = R.id.ll_recipient_name;
      LinearLayout llRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientName == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      ModelErrorDivider medBank = ViewBindings.findChildViewById(rootView, R.id.med_bank);
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, R.id.ll_status);
      View resultView = ViewBindings.findChildViewById(rootView, R.id.result_view);

      return new SmFragmentAddJalrevoAccountBinding((LinearLayout) rootView,
          bankLogoIv, bankMarkIv, bankNameTv, accountEt, accountInputView, nextBtn, ivQueryStatus, llRecipientLoading, llRecipientName, tvLoadingText, tvRecipientName,
          medBank, llStatus, resultView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
