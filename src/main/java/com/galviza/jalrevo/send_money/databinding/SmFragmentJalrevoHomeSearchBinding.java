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

public final class SmFragmentJalrevoHomeSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView compensateIv;

  @NonNull
  public final CustomAutoCompleteTextView accountEt;

  @NonNull
  public final CustomAutoCompleteTextView accountInput;

  @NonNull
  public final ModelErrorDivider accountInputLayout;

  @NonNull
  public final CustomAutoCompleteTextView etBankAccount;

  @NonNull
  public final ImageView ivQueryStatus;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llRecipientLoading;

  @NonNull
  public final LinearLayout llRecipientName;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView lookingText;

  @NonNull
  public final View recentLayout;

  public SmFragmentJalrevoHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView compensateIv, @NonNull CustomAutoCompleteTextView accountEt,
      @NonNull CustomAutoCompleteTextView accountInput,
      @NonNull ModelErrorDivider accountInputLayout,
      @NonNull CustomAutoCompleteTextView etBankAccount, @NonNull ImageView ivQueryStatus,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llRecipientLoading,
      @NonNull LinearLayout llRecipientName, @NonNull LinearLayout llStatus,
      @NonNull TextView tvNext, @NonNull TextView tvRecipientName, @NonNull TextView lookingText,
      @NonNull View recentLayout) {
    this.rootView = rootView;
    this.compensateIv = compensateIv;
    this.accountEt = accountEt;
    this.accountInput = accountInput;
    this.accountInputLayout = accountInputLayout;
    this.etBankAccount = etBankAccount;
    this.ivQueryStatus = ivQueryStatus;
    this.ivSearch = ivSearch;
    this.llRecipientLoading = llRecipientLoading;
    this.llRecipientName = llRecipientName;
    this.llStatus = llStatus;
    this.tvNext = tvNext;
    this.tvRecipientName = tvRecipientName;
    this.lookingText = lookingText;
    this.recentLayout = recentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentJalrevoHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentJalrevoHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_fragment_jalrevo_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentJalrevoHomeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compensate_iv;
      ImageView compensateIv = ViewBindings.findChildViewById(rootView, id);
      if (compensateIv == null) {
        break missingId;
      }

      id = R.id.et_bank_account;
      CustomAutoCompleteTextView etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.account_input_layout;
      ModelErrorDivider accountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInputLayout == null) {
        break missingId;
      }

      id = R.id.iv_query_status;
      ImageView ivQueryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryStatus == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRecipientName;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tv_looking_text;
      TextView lookingText = ViewBindings.findChildViewById(rootView, id);
      if (lookingText == null) {
        break missingId;
      }

      id = R.id.recent_layout;
      View recentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentLayout == null) {
        break missingId;
      }

      return new SmFragmentJalrevoHomeSearchBinding((LinearLayout) rootView,
          compensateIv, etBankAccount, etBankAccount, accountInputLayout, etBankAccount,
          ivQueryStatus, ivSearch, llRecipientLoading, llRecipientName, llStatus, tvNext,
          tvRecipientName, lookingText, recentLayout);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
