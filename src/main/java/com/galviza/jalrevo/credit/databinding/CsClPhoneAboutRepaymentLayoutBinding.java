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

public final class CsClPhoneAboutRepaymentLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView IvMyAccountIcon;

  @NonNull
  public final TextView TvMyAccountTitle;

  @NonNull
  public final TextView TvMyAccountValue;

  @NonNull
  public final ImageView IvMyAccountCopy;

  @NonNull
  public final ImageView IvAddBankCardIcon;

  @NonNull
  public final TextView TvAddBankCardTitle;

  @NonNull
  public final ImageView IvAddBankCardRight;

  @NonNull
  public final ImageView IvPhoneLockIcon;

  @NonNull
  public final TextView TvPhoneLockTitle;

  @NonNull
  public final ImageView IvPhoneLockRight;

  public CsClPhoneAboutRepaymentLayoutBinding(@NonNull View rootView, @NonNull TextView tvTitle,
      @NonNull ImageView IvMyAccountIcon, @NonNull TextView TvMyAccountTitle,
      @NonNull TextView TvMyAccountValue, @NonNull ImageView IvMyAccountCopy,
      @NonNull ImageView IvAddBankCardIcon, @NonNull TextView TvAddBankCardTitle,
      @NonNull ImageView IvAddBankCardRight, @NonNull ImageView IvPhoneLockIcon,
      @NonNull TextView TvPhoneLockTitle, @NonNull ImageView IvPhoneLockRight) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.IvMyAccountIcon = IvMyAccountIcon;
    this.TvMyAccountTitle = TvMyAccountTitle;
    this.TvMyAccountValue = TvMyAccountValue;
    this.IvMyAccountCopy = IvMyAccountCopy;
    this.IvAddBankCardIcon = IvAddBankCardIcon;
    this.TvAddBankCardTitle = TvAddBankCardTitle;
    this.IvAddBankCardRight = IvAddBankCardRight;
    this.IvPhoneLockIcon = IvPhoneLockIcon;
    this.TvPhoneLockTitle = TvPhoneLockTitle;
    this.IvPhoneLockRight = IvPhoneLockRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsClPhoneAboutRepaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cs_cl_phone_about_repayment_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CsClPhoneAboutRepaymentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.IvMyAccountIcon;
      ImageView IvMyAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvMyAccountIcon == null) {
        break missingId;
      }

      id = R.id.TvMyAccountTitle;
      TextView TvMyAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvMyAccountTitle == null) {
        break missingId;
      }

      id = R.id.TvMyAccountValue;
      TextView TvMyAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (TvMyAccountValue == null) {
        break missingId;
      }

      id = R.id.IvMyAccountCopy;
      ImageView IvMyAccountCopy = ViewBindings.findChildViewById(rootView, id);
      if (IvMyAccountCopy == null) {
        break missingId;
      }

      id = R.id.IvAddBankCardIcon;
      ImageView IvAddBankCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvAddBankCardIcon == null) {
        break missingId;
      }

      id = R.id.TvAddBankCardTitle;
      TextView TvAddBankCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvAddBankCardTitle == null) {
        break missingId;
      }

      id = R.id.IvAddBankCardRight;
      ImageView IvAddBankCardRight = ViewBindings.findChildViewById(rootView, id);
      if (IvAddBankCardRight == null) {
        break missingId;
      }

      id = R.id.IvPhoneLockIcon;
      ImageView IvPhoneLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvPhoneLockIcon == null) {
        break missingId;
      }

      id = R.id.TvPhoneLockTitle;
      TextView TvPhoneLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvPhoneLockTitle == null) {
        break missingId;
      }

      id = R.id.IvPhoneLockRight;
      ImageView IvPhoneLockRight = ViewBindings.findChildViewById(rootView, id);
      if (IvPhoneLockRight == null) {
        break missingId;
      }

      return new CsClPhoneAboutRepaymentLayoutBinding(rootView,
          tvTitle, IvMyAccountIcon, TvMyAccountTitle, TvMyAccountValue, IvMyAccountCopy,
          IvAddBankCardIcon, TvAddBankCardTitle, IvAddBankCardRight, IvPhoneLockIcon,
          TvPhoneLockTitle, IvPhoneLockRight);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
