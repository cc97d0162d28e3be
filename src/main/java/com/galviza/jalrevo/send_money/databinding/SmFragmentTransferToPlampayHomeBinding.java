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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem;
import com.galviza.jalrevo.send_money.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class SmFragmentTransferToPlampayHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SingleAdView adCashback;

  @NonNull
  public final SingleAdView bottomAdView;

  @NonNull
  public final AppBarLayout bundleAppBar;

  @NonNull
  public final View dragView;

  @NonNull
  public final ModelAvailableCouponItem macCoupon;

  @NonNull
  public final SingleAdView saTopHorizontalFull;

  @NonNull
  public final SingleAdView saTopHorizontalMargin;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final SingleAdView topAdView;

  @NonNull
  public final TextView tvViewFull;

  @NonNull
  public final ViewPager2 vpBeneficiary;

  @NonNull
  public final ViewStub vsJalrevoHomeSearch;

  @NonNull
  public final ViewStub vsScheduleNextOrder;

  @NonNull
  public final View primaryLazyView;

  @NonNull
  public final View secondaryLazyView;

  @NonNull
  public final View tertiaryLazyView;

  @NonNull
  public final ImageView ivHelpLeft;

  @NonNull
  public final LinearLayout llBannerButtons;

  @NonNull
  public final ImageView ivBannerButtonLeft;

  @NonNull
  public final ImageView ivBannerButtonRight;

  public SmFragmentTransferToPlampayHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SingleAdView adCashback, @NonNull SingleAdView bottomAdView,
      @NonNull AppBarLayout bundleAppBar, @NonNull View dragView,
      @NonNull ModelAvailableCouponItem macCoupon, @NonNull SingleAdView saTopHorizontalFull,
      @NonNull SingleAdView saTopHorizontalMargin, @NonNull TabLayout tabLayout,
      @NonNull PpTitleBar titleBar, @NonNull SingleAdView topAdView, @NonNull TextView tvViewFull,
      @NonNull ViewPager2 vpBeneficiary, @NonNull ViewStub vsJalrevoHomeSearch,
      @NonNull ViewStub vsScheduleNextOrder, @NonNull View primaryLazyView, @NonNull View secondaryLazyView, @NonNull View tertiaryLazyView,
      @NonNull ImageView ivHelpLeft, @NonNull LinearLayout llBannerButtons,
      @NonNull ImageView ivBannerButtonLeft, @NonNull ImageView ivBannerButtonRight) {
    this.rootView = rootView;
    this.adCashback = adCashback;
    this.bottomAdView = bottomAdView;
    this.bundleAppBar = bundleAppBar;
    this.dragView = dragView;
    this.macCoupon = macCoupon;
    this.saTopHorizontalFull = saTopHorizontalFull;
    this.saTopHorizontalMargin = saTopHorizontalMargin;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.topAdView = topAdView;
    this.tvViewFull = tvViewFull;
    this.vpBeneficiary = vpBeneficiary;
    this.vsJalrevoHomeSearch = vsJalrevoHomeSearch;
    this.vsScheduleNextOrder = vsScheduleNextOrder;
    this.primaryLazyView = primaryLazyView;
    this.secondaryLazyView = secondaryLazyView;
    this.tertiaryLazyView = tertiaryLazyView;
    this.ivHelpLeft = ivHelpLeft;
    this.llBannerButtons = llBannerButtons;
    this.ivBannerButtonLeft = ivBannerButtonLeft;
    this.ivBannerButtonRight = ivBannerButtonRight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentTransferToPlampayHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentTransferToPlampayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_fragment_transfer_to_plampay_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentTransferToPlampayHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_cashback;
      SingleAdView adCashback = ViewBindings.findChildViewById(rootView, id);
      if (adCashback == null) {
        break missingId;
      }

      id = R.id.bottom_ad_view;
      SingleAdView bottomAdView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdView == null) {
        break missingId;
      }

      id = R.id.bundleAppBar;
      AppBarLayout bundleAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bundleAppBar == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.mac_coupon;
      ModelAvailableCouponItem macCoupon = ViewBindings.findChildViewById(rootView, id);
      if (macCoupon == null) {
        break missingId;
      }

      id = R.id.sa_top_horizontal_full;
      SingleAdView saTopHorizontalFull = ViewBindings.findChildViewById(rootView, id);
      if (saTopHorizontalFull == null) {
        break missingId;
      }

      id = R.id.sa_top_horizontal_margin;
      SingleAdView saTopHorizontalMargin = ViewBindings.findChildViewById(rootView, id);
      if (saTopHorizontalMargin == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_ad_view;
      SingleAdView topAdView = ViewBindings.findChildViewById(rootView, id);
      if (topAdView == null) {
        break missingId;
      }

      id = R.id.tv_view_full;
      TextView tvViewFull = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFull == null) {
        break missingId;
      }

      id = R.id.vp_beneficiary;
      ViewPager2 vpBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (vpBeneficiary == null) {
        break missingId;
      }

      id = R.id.vs_jalrevo_home_search;
      ViewStub vsJalrevoHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (vsJalrevoHomeSearch == null) {
        break missingId;
      }

      id = R.id.vsScheduleNextOrder;
      ViewStub vsScheduleNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (vsScheduleNextOrder == null) {
        break missingId;
      }

      id = R.id.primaryLazyView;
      View primaryLazyView = ViewBindings.findChildViewById(rootView, id);
      if (primaryLazyView == null) {
        break missingId;
      }

      id = R.id.secondaryLazyView;
      View secondaryLazyView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLazyView == null) {
        break missingId;
      }

      id = R.id.tertiaryLazyView;
      View tertiaryLazyView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLazyView == null) {
        break missingId;
      }

      id = R.id.iv_help_left;
      ImageView ivHelpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpLeft == null) {
        break missingId;
      }

      id = R.id.ll_banner_buttons;
      LinearLayout llBannerButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBannerButtons == null) {
        break missingId;
      }

      id = R.id.iv_banner_button_left;
      ImageView ivBannerButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerButtonLeft == null) {
        break missingId;
      }

      id = R.id.iv_banner_button_right;
      ImageView ivBannerButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerButtonRight == null) {
        break missingId;
      }

      return new SmFragmentTransferToPlampayHomeBinding((CoordinatorLayout) rootView,
          adCashback, bottomAdView, bundleAppBar, dragView, macCoupon, saTopHorizontalFull,
          saTopHorizontalMargin, tabLayout, titleBar, topAdView, tvViewFull, vpBeneficiary,
          vsJalrevoHomeSearch, vsScheduleNextOrder, primaryLazyView, secondaryLazyView, tertiaryLazyView,
          ivHelpLeft, llBannerButtons, ivBannerButtonLeft, ivBannerButtonRight);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
