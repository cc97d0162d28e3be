package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.input.CustomAutoCompleteTextView;
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider;
import com.galviza.jalrevo.send_money.R;

public final class SmFragmentAddBankAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView accountBankIcon;

  @NonNull
  public final TextView accountSelectBank;

  @NonNull
  public final CustomAutoCompleteTextView etBankAccount;

  @NonNull
  public final Group gSelectedBank;

  @NonNull
  public final CustomAutoCompleteTextView accountEt;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivQueryStatus;

  @NonNull
  public final ImageView ivRecipientStatus;

  @NonNull
  public final LinearLayout llQueryStatus;

  @NonNull
  public final LinearLayout llRecipientLoading;

  @NonNull
  public final LinearLayout llRecipientName;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ModelErrorDivider medAccount;

  @NonNull
  public final ModelErrorDivider medBank;

  @NonNull
  public final ConstraintLayout rlSelectBank;

  @NonNull
  public final RecyclerView rvMatchedBank;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQueryContent;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvSelectBank;

  @Nullable
  public final View accountNameView;

  @Nullable
  public final View resultContainer;

  public SmFragmentAddBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountBankIcon, @NonNull TextView accountSelectBank,
      @NonNull CustomAutoCompleteTextView etBankAccount, @NonNull Group gSelectedBank,
      @NonNull ImageView ivLabel, @NonNull ImageView ivQueryStatus,
      @NonNull ImageView ivRecipientStatus, @NonNull LinearLayout llQueryStatus,
      @NonNull LinearLayout llRecipientLoading, @NonNull LinearLayout llRecipientName,
      @NonNull LinearLayout llStatus, @NonNull ModelErrorDivider medAccount,
      @NonNull ModelErrorDivider medBank, @NonNull ConstraintLayout rlSelectBank,
      @NonNull RecyclerView rvMatchedBank, @NonNull TextView tvLoadingText,
      @NonNull TextView tvNext, @NonNull TextView tvQueryContent, @NonNull TextView tvRecipientName,
      @NonNull TextView tvSelectBank, @Nullable View accountNameView,
      @Nullable View resultContainer) {
    this.rootView = rootView;
    this.accountBankIcon = accountBankIcon;
    this.accountSelectBank = accountSelectBank;
    this.etBankAccount = etBankAccount;
    this.accountEt = etBankAccount;
    this.gSelectedBank = gSelectedBank;
    this.ivLabel = ivLabel;
    this.ivQueryStatus = ivQueryStatus;
    this.ivRecipientStatus = ivRecipientStatus;
    this.llQueryStatus = llQueryStatus;
    this.llRecipientLoading = llRecipientLoading;
    this.llRecipientName = llRecipientName;
    this.llStatus = llStatus;
    this.medAccount = medAccount;
    this.medBank = medBank;
    this.rlSelectBank = rlSelectBank;
    this.rvMatchedBank = rvMatchedBank;
    this.tvLoadingText = tvLoadingText;
    this.tvNext = tvNext;
    this.tvQueryContent = tvQueryContent;
    this.tvRecipientName = tvRecipientName;
    this.tvSelectBank = tvSelectBank;
    this.accountNameView = accountNameView;
    this.resultContainer = resultContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_fragment_add_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentAddBankAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_bank_icon;
      ImageView accountBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountBankIcon == null) {
        break missingId;
      }

      id = R.id.account_select_bank;
      TextView accountSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectBank == null) {
        break missingId;
      }

      id = R.id.et_bank_account;
      CustomAutoCompleteTextView etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.g_selected_bank;
      Group gSelectedBank = ViewBindings.findChildViewById(rootView, id);
      if (gSelectedBank == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_query_status;
      ImageView ivQueryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryStatus == null) {
        break missingId;
      }

      id = R.id.iv_recipient_status;
      ImageView ivRecipientStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipientStatus == null) {
        break missingId;
      }

      id = R.id.ll_query_status;
      LinearLayout llQueryStatus = ViewBindings.findChildViewById(rootView, id);
      if (llQueryStatus == null) {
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

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.med_account;
      ModelErrorDivider medAccount = ViewBindings.findChildViewById(rootView, id);
      if (medAccount == null) {
        break missingId;
      }

      id = R.id.med_bank;
      ModelErrorDivider medBank = ViewBindings.findChildViewById(rootView, id);
      if (medBank == null) {
        break missingId;
      }

      id = R.id.rlSelectBank;
      ConstraintLayout rlSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBank == null) {
        break missingId;
      }

      id = R.id.rv_matched_bank;
      RecyclerView rvMatchedBank = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchedBank == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_query_content;
      TextView tvQueryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryContent == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tvSelectBank;
      TextView tvSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBank == null) {
        break missingId;
      }

      View accountNameView = ViewBindings.findChildViewById(rootView, R.id.account_name_view);
      View resultContainer = ViewBindings.findChildViewById(rootView, R.id.result_container);

      return new SmFragmentAddBankAccountBinding((LinearLayout) rootView,
          accountBankIcon, accountSelectBank, etBankAccount, gSelectedBank, ivLabel, ivQueryStatus,
          ivRecipientStatus, llQueryStatus, llRecipientLoading, llRecipientName, llStatus,
          medAccount, medBank, rlSelectBank, rvMatchedBank, tvLoadingText, tvNext, tvQueryContent,
          tvRecipientName, tvSelectBank, accountNameView, resultContainer);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
