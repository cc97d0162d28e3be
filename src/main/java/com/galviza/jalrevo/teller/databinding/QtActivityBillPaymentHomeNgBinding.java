package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelBillNoticeItem;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;

/**
 * View binding for the bill payment home screen that also carries a banner ad, a bill notice, a
 * coupon item, and package and promo pickers.
 */
public final class QtActivityBillPaymentHomeNgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerAdView bannerAdView;

  @NonNull
  public final ModelBillNoticeItem billNoticeItem;

  @NonNull
  public final ModelAvailableCouponItem couponItem;

  @NonNull
  public final AppCompatCheckBox tvPayCheckbox;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final PpAmountEditText etAmount;

  /**
   * packageSelectionView and promoSelectionView share one type, so only the field tells them
   * apart.
   */
  @NonNull
  public final ModelItemSelection packageSelectionView;

  @NonNull
  public final ModelItemSelection promoSelectionView;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final ModelNumberInputLayout inputPayPhone;

  @NonNull
  public final TextView tvPayNowFee;

  @NonNull
  public final TextView tvPayText;

  @NonNull
  public final PpTitleBar viewTitleBar;

  /**
   * Takes all fourteen views in field order, and none should be null.
   */
  public QtActivityBillPaymentHomeNgBinding(@NonNull LinearLayout rootView,
      @NonNull BannerAdView bannerAdView, @NonNull ModelBillNoticeItem billNoticeItem,
      @NonNull ModelAvailableCouponItem couponItem, @NonNull AppCompatCheckBox tvPayCheckbox,
      @NonNull ConstraintLayout llContent, @NonNull PpAmountEditText etAmount,
      @NonNull ModelItemSelection packageSelectionView,
      @NonNull ModelItemSelection promoSelectionView, @NonNull LinearLayout llBottomContainer,
      @NonNull ModelNumberInputLayout inputPayPhone, @NonNull TextView tvPayNowFee,
      @NonNull TextView tvPayText, @NonNull PpTitleBar viewTitleBar) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.billNoticeItem = billNoticeItem;
    this.couponItem = couponItem;
    this.tvPayCheckbox = tvPayCheckbox;
    this.llContent = llContent;
    this.etAmount = etAmount;
    this.packageSelectionView = packageSelectionView;
    this.promoSelectionView = promoSelectionView;
    this.llBottomContainer = llBottomContainer;
    this.inputPayPhone = inputPayPhone;
    this.tvPayNowFee = tvPayNowFee;
    this.tvPayText = tvPayText;
    this.viewTitleBar = viewTitleBar;
  }

  /**
   * Returns the outer LinearLayout root, not llContent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
