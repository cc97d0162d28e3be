package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.viewmodel.FailResultPageAdView;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;

/**
 * View binding for the bill transaction result screen.
 */
public final class QtActivityBillTransactionResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SingleAdView adView;

  /**
   * A FailResultPageAdView, kept apart from adView, which is a SingleAdView.
   */
  @NonNull
  public final FailResultPageAdView failAdView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TransactionResultHeaderModel headerModel;

  @NonNull
  public final View dividerView;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the view tree, so this field
   * never points at the inflated view.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes all thirteen views in field order, and none should be null.
   */
  public QtActivityBillTransactionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull SingleAdView adView, @NonNull FailResultPageAdView failAdView,
      @NonNull ImageView statusIcon, @NonNull LinearLayout detailsContainer,
      @NonNull TransactionResultHeaderModel headerModel, @NonNull View dividerView,
      @NonNull ViewStub stubView, @NonNull PpTitleBar titleBar, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adView = adView;
    this.failAdView = failAdView;
    this.statusIcon = statusIcon;
    this.detailsContainer = detailsContainer;
    this.headerModel = headerModel;
    this.dividerView = dividerView;
    this.stubView = stubView;
    this.titleBar = titleBar;
    this.amountText = amountText;
    this.dateText = dateText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
