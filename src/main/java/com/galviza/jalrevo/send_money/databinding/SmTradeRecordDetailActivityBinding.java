package com.galviza.jalrevo.send_money.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.ui.widget.FixedSavingsLayout;
import com.galviza.jalrevo.send_money.ui.view.TransferDetailBottomModel;
import android.widget.TextView;

/**
 * Holds the views of the trade record detail screen. The constructor stores them without checks,
 * so every reference must come from one inflated layout.
 */
public final class SmTradeRecordDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FixedSavingsLayout savingsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TransferDetailBottomModel bottomModel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final PpTitleBar titleBar;

  /**
   * These are ViewStub references. Inflating a stub removes it from its parent, so after inflation
   * these fields still point at the detached stub, not the inflated content.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final ViewStub fourthStub;

  @NonNull
  public final LinearLayout llContainerMiddle;

  @NonNull
  public final LinearLayout llFeeDetail;

  @NonNull
  public final TransferDetailBottomModel modelTransferDetailBottom;

  @NonNull
  public final TextView recordCancelBtn;

  /**
   * Assigns every view as given, with no lookup or validation.
   */
  public SmTradeRecordDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull FixedSavingsLayout savingsLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull TransferDetailBottomModel bottomModel, @NonNull Button actionButton,
      @NonNull PpTitleBar titleBar, @NonNull ViewStub firstStub, @NonNull ViewStub secondStub,
      @NonNull ViewStub thirdStub, @NonNull ViewStub fourthStub,
      @NonNull LinearLayout llContainerMiddle, @NonNull LinearLayout llFeeDetail,
      @NonNull TransferDetailBottomModel modelTransferDetailBottom,
      @NonNull TextView recordCancelBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.savingsLayout = savingsLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.bottomModel = bottomModel;
    this.actionButton = actionButton;
    this.titleBar = titleBar;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.fourthStub = fourthStub;
    this.llContainerMiddle = llContainerMiddle;
    this.llFeeDetail = llFeeDetail;
    this.modelTransferDetailBottom = modelTransferDetailBottom;
    this.recordCancelBtn = recordCancelBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
