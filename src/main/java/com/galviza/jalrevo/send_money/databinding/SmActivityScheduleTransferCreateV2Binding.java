package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;

public final class SmActivityScheduleTransferCreateV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRelationship;

  @NonNull
  public final RadioGroup rgPeriod;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvCreateOrder;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNontVerified;

  @Nullable
  public final RadioGroup rgPlanType;

  @Nullable
  public final CheckBox cbNote;

  @Nullable
  public final TextView tvAgreeWithTerms;

  @Nullable
  public final TextView tvChangeRecipient;

  @Nullable
  public final RecyclerView rvPaymentMethodSelect;

  @Nullable
  public final TextView tvInputAmountV2;

  public SmActivityScheduleTransferCreateV2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull ImageView ivAvatar, @NonNull ImageView ivRelationship,
      @NonNull RadioGroup rgPeriod, @NonNull RecyclerView rvPaymentMethod,
      @NonNull TextView tvCreateOrder, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvNontVerified, @Nullable RadioGroup rgPlanType, @Nullable CheckBox cbNote, @Nullable TextView tvAgreeWithTerms, @Nullable TextView tvChangeRecipient, @Nullable RecyclerView rvPaymentMethodSelect, @Nullable TextView tvInputAmountV2) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivAvatar = ivAvatar;
    this.ivRelationship = ivRelationship;
    this.rgPeriod = rgPeriod;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvCreateOrder = tvCreateOrder;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNontVerified = tvNontVerified;
    this.rgPlanType = rgPlanType;
    this.cbNote = cbNote;
    this.tvAgreeWithTerms = tvAgreeWithTerms;
    this.tvChangeRecipient = tvChangeRecipient;
    this.rvPaymentMethodSelect = rvPaymentMethodSelect;
    this.tvInputAmountV2 = tvInputAmountV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmActivityScheduleTransferCreateV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmActivityScheduleTransferCreateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_activity_schedule_transfer_create_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmActivityScheduleTransferCreateV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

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

      id = R.id.rg_period;
      RadioGroup rgPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rgPeriod == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_create_order;
      TextView tvCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrder == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nont_verified;
      TextView tvNontVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvNontVerified == null) {
        break missingId;
      }

      // Views of the earlier create page; a layout without them leaves these null.
      RadioGroup rgPlanType = ViewBindings.findChildViewById(rootView, R.id.rg_plan_type);
      CheckBox cbNote = ViewBindings.findChildViewById(rootView, R.id.cb_note);
      TextView tvAgreeWithTerms = ViewBindings.findChildViewById(rootView, R.id.tv_agree_with_terms);
      TextView tvChangeRecipient = ViewBindings.findChildViewById(rootView, R.id.tv_change_recipient);
      RecyclerView rvPaymentMethodSelect = ViewBindings.findChildViewById(rootView, R.id.rv_payment_method_select);
      TextView tvInputAmountV2 = ViewBindings.findChildViewById(rootView, R.id.tv_input_amount_v2);

      return new SmActivityScheduleTransferCreateV2Binding((LinearLayout) rootView,
          cbAgreement, ivAvatar, ivRelationship, rgPeriod, rvPaymentMethod, tvCreateOrder, tvInfo,
          tvName, tvNontVerified, rgPlanType, cbNote, tvAgreeWithTerms, tvChangeRecipient, rvPaymentMethodSelect, tvInputAmountV2);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
