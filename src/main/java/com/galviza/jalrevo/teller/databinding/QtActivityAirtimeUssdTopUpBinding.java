/*
 * View binding for a top-up screen. It holds a LinearLayout root plus containers, a package list,
 * phone and amount inputs, icons, tips and a title bar. The class has no inflate or bind method,
 * so a caller must find each view itself and pass all seventeen into the constructor. getRoot then
 * hands back the root.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;

public final class QtActivityAirtimeUssdTopUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final PpButton homeDetailBottomBtnView;

  @NonNull
  public final ModelMobileWithIconInputLayout inputUssdPhone;

  /**
   * etAmount and amountInput are separate fields of the same type; nothing here ties them to one
   * view or to two.
   */
  @NonNull
  public final PpAmountEditText etAmount;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView ivAirtime;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final PpTitleBar viewTitleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PpAmountEditText amountInput;

  /**
   * inputUssdPhone and mobileInput share this type. The constructor stores whatever each argument
   * is, even the same view twice.
   */
  @NonNull
  public final ModelMobileWithIconInputLayout mobileInput;

  @NonNull
  public final TextView tvTips;

  public QtActivityAirtimeUssdTopUpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountContainer, @NonNull RecyclerView rvPackage,
      @NonNull PpButton homeDetailBottomBtnView,
      @NonNull ModelMobileWithIconInputLayout inputUssdPhone, @NonNull PpAmountEditText etAmount,
      @NonNull LinearLayout errorContainer, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout llContent, @NonNull ImageView ivAirtime,
      @NonNull LinearLayout phoneContainer, @NonNull TextView tvTip,
      @NonNull PpTitleBar viewTitleBar, @NonNull TextView tvTitle,
      @NonNull PpAmountEditText amountInput, @NonNull ModelMobileWithIconInputLayout mobileInput,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.rvPackage = rvPackage;
    this.homeDetailBottomBtnView = homeDetailBottomBtnView;
    this.inputUssdPhone = inputUssdPhone;
    this.etAmount = etAmount;
    this.errorContainer = errorContainer;
    this.arrowIcon = arrowIcon;
    this.llContent = llContent;
    this.ivAirtime = ivAirtime;
    this.phoneContainer = phoneContainer;
    this.tvTip = tvTip;
    this.viewTitleBar = viewTitleBar;
    this.tvTitle = tvTitle;
    this.amountInput = amountInput;
    this.mobileInput = mobileInput;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same LinearLayout that was passed as rootView, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
