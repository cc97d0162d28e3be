/*
 * Keeps direct references to the root ConstraintLayout of a cash-box autosave screen and thirteen
 * of its child views, and getRoot returns the root. There is no inflate or bind method, so the
 * caller locates each view and passes it to the constructor.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcActivityEnableCashboxAutosaveBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PpButton btnConfirm;

  public final ConstraintLayout cslEarn;

  public final TextView tvEarnTitle;

  public final TextView tv1;

  public final ImageView ivChooseNo;

  public final LinearLayout layoutEstimatedInterestReturnList;

  public final TextView tv2;

  public final ImageView ivChooseYes;

  public final TextView tvTitle;

  public final TextView tvSkip;

  public final PpTitleBar titleBar;

  public final TextView tvCashbox;

  public final TextView tvAgreement;

  /**
   * Parameters follow the alphabetical order of their names, not the field order. The two
   * ImageView parameters share a type, and so do the seven TextView parameters, so passing two of
   * them in swapped order still compiles and wires the wrong view to a field.
   */
  public AcActivityEnableCashboxAutosaveBinding(ConstraintLayout rootView,
      PpButton btnConfirm, ConstraintLayout cslEarn, ImageView ivChooseNo,
      ImageView ivChooseYes, LinearLayout layoutEstimatedInterestReturnList, PpTitleBar titleBar,
      TextView tv1, TextView tv2, TextView tvAgreement, TextView tvCashbox,
      TextView tvEarnTitle, TextView tvSkip, TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cslEarn = cslEarn;
    this.tvEarnTitle = tvEarnTitle;
    this.tv1 = tv1;
    this.ivChooseNo = ivChooseNo;
    this.layoutEstimatedInterestReturnList = layoutEstimatedInterestReturnList;
    this.tv2 = tv2;
    this.ivChooseYes = ivChooseYes;
    this.tvTitle = tvTitle;
    this.tvSkip = tvSkip;
    this.titleBar = titleBar;
    this.tvCashbox = tvCashbox;
    this.tvAgreement = tvAgreement;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
