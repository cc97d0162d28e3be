package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;
import com.galviza.jalrevo.send_money.R;
import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.mikepenz.iconics.view.IconicsImageView;

public final class SmActivityTransferToBankInputAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpAmountEditText amountEditText;

  @NonNull
  public final PpAmountEditText etAmount;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final PpAmountEditText etTransferMoney;

  @NonNull
  public final IconicsImageView iivClear;

  @NonNull
  public final SmLayoutTransferInputLastOrderBinding includeLastOrder;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRelationship;

  @NonNull
  public final DigitalKeyboardView keyboardView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvStampDutyTip;

  @NonNull
  public final RecyclerView rvAmountOption;

  @NonNull
  public final TextView tvReceiveWarn;

  @NonNull
  public final ImageView compensationImage;

  @NonNull
  public final LinearLayout entranceContainer;

  public SmActivityTransferToBankInputAmountBinding(@NonNull LinearLayout rootView,
      @NonNull PpAmountEditText amountEditText, @NonNull PpAmountEditText etAmount,
      @NonNull EditText noteEditText, @NonNull EditText etNote,
      @NonNull PpAmountEditText etTransferMoney, @NonNull IconicsImageView iivClear,
      @NonNull SmLayoutTransferInputLastOrderBinding includeLastOrder, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRelationship, @NonNull DigitalKeyboardView keyboardView,
      @NonNull TextView nextButton, @NonNull TextView submitButton, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvAccount, @NonNull TextView tvBankName, @NonNull TextView tvName,
      @NonNull TextView tvNext,
      @NonNull TextView tvBalance,
      @NonNull TextView tvStampDutyTip,
      @NonNull RecyclerView rvAmountOption,
      @NonNull TextView tvReceiveWarn,
      @NonNull ImageView compensationImage,
      @NonNull LinearLayout entranceContainer) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.etAmount = etAmount;
    this.noteEditText = noteEditText;
    this.etNote = etNote;
    this.etTransferMoney = etTransferMoney;
    this.iivClear = iivClear;
    this.includeLastOrder = includeLastOrder;
    this.ivAvatar = ivAvatar;
    this.ivRelationship = ivRelationship;
    this.keyboardView = keyboardView;
    this.nextButton = nextButton;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvBankName = tvBankName;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvBalance = tvBalance;
    this.tvStampDutyTip = tvStampDutyTip;
    this.rvAmountOption = rvAmountOption;
    this.tvReceiveWarn = tvReceiveWarn;
    this.compensationImage = compensationImage;
    this.entranceContainer = entranceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmActivityTransferToBankInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmActivityTransferToBankInputAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_activity_transfer_to_bank_input_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmActivityTransferToBankInputAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etTransferMoney;
      PpAmountEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.etTransferMoney;
      PpAmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etTransferMoney;
      PpAmountEditText etTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (etTransferMoney == null) {
        break missingId;
      }

      id = R.id.iiv_clear;
      IconicsImageView iivClear = ViewBindings.findChildViewById(rootView, id);
      if (iivClear == null) {
        break missingId;
      }

      id = R.id.includeLastOrder;
      View includeLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (includeLastOrder == null) {
        break missingId;
      }
      SmLayoutTransferInputLastOrderBinding binding_includeLastOrder = SmLayoutTransferInputLastOrderBinding.bind(includeLastOrder);

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_relationship;
      ImageView ivRelationship = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationship == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      DigitalKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_stamp_duty_tip;
      TextView tvStampDutyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStampDutyTip == null) {
        break missingId;
      }

      id = R.id.rv_amount_option;
      RecyclerView rvAmountOption = ViewBindings.findChildViewById(rootView, id);
      if (rvAmountOption == null) {
        break missingId;
      }

      id = R.id.tv_receive_warn;
      TextView tvReceiveWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveWarn == null) {
        break missingId;
      }

      id = R.id.compensation_image;
      ImageView compensationImage = ViewBindings.findChildViewById(rootView, id);
      if (compensationImage == null) {
        break missingId;
      }

      id = R.id.entrance_container;
      LinearLayout entranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (entranceContainer == null) {
        break missingId;
      }

      return new SmActivityTransferToBankInputAmountBinding((LinearLayout) rootView,
          amountEditText, etAmount, noteEditText, etNote, etTransferMoney, iivClear,
          binding_includeLastOrder, ivAvatar, ivRelationship, keyboardView, nextButton,
          submitButton, titleBar, tvAccount, tvBankName, tvName, tvNext, tvBalance, tvStampDutyTip, rvAmountOption, tvReceiveWarn, compensationImage, entranceContainer);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
