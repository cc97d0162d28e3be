package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.airtime.ui.view.DailyFlashSalesView;
import com.galviza.jalrevo.custom_view.async.AsyncViewStub;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;
import com.galviza.jalrevo.teller.R;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;

public final class QtAirtimeActivityTopUpAirtimeContentNgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ModelBillerTipsInfo billerTipsInfo;

  @NonNull
  public final DailyFlashSalesView dailyFlashSales;

  @NonNull
  public final ViewStub downtimeStub;

  @NonNull
  public final ViewStub groupPurchaseSaleStub;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ModelMobileWithIconInputLayout mobileInputLayout;

  @NonNull
  public final ViewStub quickBuyItemStub;

  @NonNull
  public final AsyncViewStub primarySectionView;

  @NonNull
  public final AsyncViewStub secondarySectionView;

  @NonNull
  public final AsyncViewStub tertiarySectionView;

  @NonNull
  public final SingleAdView bannerAdView;

  @NonNull
  public final ViewStub bannerWithCouponStub;

  @NonNull
  public final ViewStub availableCouponsStub;

  /** The privilege list section; null when the layout has none. */
  @Nullable
  public final AsyncViewStub listStub;

  public QtAirtimeActivityTopUpAirtimeContentNgBinding(@NonNull LinearLayout rootView,
      @NonNull ModelBillerTipsInfo billerTipsInfo, @NonNull DailyFlashSalesView dailyFlashSales,
      @NonNull ViewStub downtimeStub, @NonNull ViewStub groupPurchaseSaleStub, @NonNull ImageView infoIcon,
      @NonNull ModelMobileWithIconInputLayout mobileInputLayout,
      @NonNull ViewStub quickBuyItemStub, @NonNull AsyncViewStub primarySectionView, @NonNull AsyncViewStub secondarySectionView, @NonNull AsyncViewStub tertiarySectionView, @NonNull SingleAdView bannerAdView, @NonNull ViewStub bannerWithCouponStub, @NonNull ViewStub availableCouponsStub) {
    this.rootView = rootView;
    this.billerTipsInfo = billerTipsInfo;
    this.dailyFlashSales = dailyFlashSales;
    this.downtimeStub = downtimeStub;
    this.groupPurchaseSaleStub = groupPurchaseSaleStub;
    this.infoIcon = infoIcon;
    this.mobileInputLayout = mobileInputLayout;
    this.quickBuyItemStub = quickBuyItemStub;
    this.primarySectionView = primarySectionView;
    this.secondarySectionView = secondarySectionView;
    this.tertiarySectionView = tertiarySectionView;
    this.bannerAdView = bannerAdView;
    this.bannerWithCouponStub = bannerWithCouponStub;
    this.availableCouponsStub = availableCouponsStub;
    this.listStub = rootView.findViewById(R.id.listStub);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtAirtimeActivityTopUpAirtimeContentNgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtAirtimeActivityTopUpAirtimeContentNgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_airtime_activity_top_up_airtime_content_ng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtAirtimeActivityTopUpAirtimeContentNgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.biller_tips_info;
      ModelBillerTipsInfo billerTipsInfo = ViewBindings.findChildViewById(rootView, id);
      if (billerTipsInfo == null) {
        break missingId;
      }

      id = R.id.daily_flash_sales;
      DailyFlashSalesView dailyFlashSales = ViewBindings.findChildViewById(rootView, id);
      if (dailyFlashSales == null) {
        break missingId;
      }

      id = R.id.downtime_stub;
      ViewStub downtimeStub = ViewBindings.findChildViewById(rootView, id);
      if (downtimeStub == null) {
        break missingId;
      }

      id = R.id.group_purchase_sale_stub;
      ViewStub groupPurchaseSaleStub = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseSaleStub == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.mobile_input_layout;
      ModelMobileWithIconInputLayout mobileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileInputLayout == null) {
        break missingId;
      }

      id = R.id.quick_buy_item_stub;
      ViewStub quickBuyItemStub = ViewBindings.findChildViewById(rootView, id);
      if (quickBuyItemStub == null) {
        break missingId;
      }

      id = R.id.primarySectionView;
      AsyncViewStub primarySectionView = ViewBindings.findChildViewById(rootView, id);
      if (primarySectionView == null) {
        break missingId;
      }

      id = R.id.secondarySectionView;
      AsyncViewStub secondarySectionView = ViewBindings.findChildViewById(rootView, id);
      if (secondarySectionView == null) {
        break missingId;
      }

      id = R.id.tertiarySectionView;
      AsyncViewStub tertiarySectionView = ViewBindings.findChildViewById(rootView, id);
      if (tertiarySectionView == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      SingleAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bannerWithCouponStub;
      ViewStub bannerWithCouponStub = ViewBindings.findChildViewById(rootView, id);
      if (bannerWithCouponStub == null) {
        break missingId;
      }

      id = R.id.availableCouponsStub;
      ViewStub availableCouponsStub = ViewBindings.findChildViewById(rootView, id);
      if (availableCouponsStub == null) {
        break missingId;
      }

      return new QtAirtimeActivityTopUpAirtimeContentNgBinding((LinearLayout) rootView,
          billerTipsInfo, dailyFlashSales, downtimeStub, groupPurchaseSaleStub, infoIcon, mobileInputLayout,
          quickBuyItemStub, primarySectionView, secondarySectionView, tertiarySectionView, bannerAdView, bannerWithCouponStub, availableCouponsStub);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
