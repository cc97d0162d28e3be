package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.credit.R;

public final class CsClPhoneInstallmentAgentInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvAgentInfoTitle;

  @NonNull
  public final ImageView ivAgentNameIcon;

  @NonNull
  public final TextView tvAgentNameTitle;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final ImageView ivAgentPhoneIconTitle;

  @NonNull
  public final TextView tvAgentPhoneNoTitle;

  @NonNull
  public final TextView tvAgentPhoneNo;

  @NonNull
  public final ImageView ivAgentPhoneIcon;

  public CsClPhoneInstallmentAgentInfoLayoutBinding(@NonNull View rootView,
      @NonNull TextView tvAgentInfoTitle, @NonNull ImageView ivAgentNameIcon,
      @NonNull TextView tvAgentNameTitle, @NonNull TextView tvAgentName,
      @NonNull ImageView ivAgentPhoneIconTitle, @NonNull TextView tvAgentPhoneNoTitle,
      @NonNull TextView tvAgentPhoneNo, @NonNull ImageView ivAgentPhoneIcon) {
    this.rootView = rootView;
    this.tvAgentInfoTitle = tvAgentInfoTitle;
    this.ivAgentNameIcon = ivAgentNameIcon;
    this.tvAgentNameTitle = tvAgentNameTitle;
    this.tvAgentName = tvAgentName;
    this.ivAgentPhoneIconTitle = ivAgentPhoneIconTitle;
    this.tvAgentPhoneNoTitle = tvAgentPhoneNoTitle;
    this.tvAgentPhoneNo = tvAgentPhoneNo;
    this.ivAgentPhoneIcon = ivAgentPhoneIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsClPhoneInstallmentAgentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cs_cl_phone_installment_agent_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CsClPhoneInstallmentAgentInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAgentInfoTitle;
      TextView tvAgentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentInfoTitle == null) {
        break missingId;
      }

      id = R.id.ivAgentNameIcon;
      ImageView ivAgentNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentNameIcon == null) {
        break missingId;
      }

      id = R.id.tvAgentNameTitle;
      TextView tvAgentNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNameTitle == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.ivAgentPhoneIconTitle;
      ImageView ivAgentPhoneIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentPhoneIconTitle == null) {
        break missingId;
      }

      id = R.id.tvAgentPhoneNoTitle;
      TextView tvAgentPhoneNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPhoneNoTitle == null) {
        break missingId;
      }

      id = R.id.tvAgentPhoneNo;
      TextView tvAgentPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPhoneNo == null) {
        break missingId;
      }

      id = R.id.ivAgentPhoneIcon;
      ImageView ivAgentPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentPhoneIcon == null) {
        break missingId;
      }

      return new CsClPhoneInstallmentAgentInfoLayoutBinding(rootView,
          tvAgentInfoTitle, ivAgentNameIcon, tvAgentNameTitle, tvAgentName, ivAgentPhoneIconTitle,
          tvAgentPhoneNoTitle, tvAgentPhoneNo, ivAgentPhoneIcon);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
