package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;
import com.galviza.jalrevo.send_money.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class SmActivityTransferToJalrevoInputAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout entranceContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCashboxTrialCash;

  @NonNull
  public final ImageView ivRelationship;

  @NonNull
  public final DigitalKeyboardView keyboardView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNontVerified;

  @NonNull
  public final ViewStub vsInputAmount;

  @NonNull
  public final SmLayoutTransferInputLastOrderBinding includeLastOrder;

  @NonNull
  public final TextView nextButton;

  public SmActivityTransferToJalrevoInputAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entranceContainer, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCashboxTrialCash, @NonNull ImageView ivRelationship,
      @NonNull DigitalKeyboardView keyboardView, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvAccount, @NonNull TextView tvName, @NonNull TextView tvNext,
      @NonNull TextView tvNontVerified, @NonNull ViewStub vsInputAmount,
      @NonNull SmLayoutTransferInputLastOrderBinding includeLastOrder,
      @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.entranceContainer = entranceContainer;
    this.ivAvatar = ivAvatar;
    this.ivCashboxTrialCash = ivCashboxTrialCash;
    this.ivRelationship = ivRelationship;
    this.keyboardView = keyboardView;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvNontVerified = tvNontVerified;
    this.vsInputAmount = vsInputAmount;
    this.includeLastOrder = includeLastOrder;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmActivityTransferToJalrevoInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmActivityTransferToJalrevoInputAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_activity_transfer_to_jalrevo_input_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmActivityTransferToJalrevoInputAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entrance_container;
      LinearLayout entranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (entranceContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cashbox_trial_cash;
      ImageView ivCashboxTrialCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCashboxTrialCash == null) {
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

      id = R.id.tv_nont_verified;
      TextView tvNontVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvNontVerified == null) {
        break missingId;
      }

      id = R.id.vs_input_amount;
      ViewStub vsInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (vsInputAmount == null) {
        break missingId;
      }

      id = R.id.includeLastOrder;
      View includeLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (includeLastOrder == null) {
        break missingId;
      }
      SmLayoutTransferInputLastOrderBinding binding_includeLastOrder = SmLayoutTransferInputLastOrderBinding.bind(includeLastOrder);

      id = R.id.tvNext;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new SmActivityTransferToJalrevoInputAmountBinding((LinearLayout) rootView,
          entranceContainer, ivAvatar, ivCashboxTrialCash, ivRelationship, keyboardView, titleBar,
          tvAccount, tvName, tvNext, tvNontVerified, vsInputAmount, binding_includeLastOrder,
          nextButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
