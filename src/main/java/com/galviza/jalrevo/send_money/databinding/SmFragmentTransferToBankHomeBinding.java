package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.send_money.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class SmFragmentTransferToBankHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBannerFirst;

  @NonNull
  public final ImageView ivBannerSecond;

  @NonNull
  public final TextView tvBookTransfer;

  @NonNull
  public final ViewFlipper vfBenefits;

  @NonNull
  public final ViewStub vsCompensation;

  @NonNull
  public final SingleAdView adToBankHome;

  @NonNull
  public final SingleAdView adView;

  @NonNull
  public final AppBarLayout bundleAppBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final SingleAdView smTransBankAdTopView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvViewFull;

  @NonNull
  public final ViewPager vpBeneficiary;

  @NonNull
  public final ViewStub vsScheduleNextOrder;

  @NonNull
  public final View primaryLazyView;

  @NonNull
  public final View secondaryLazyView;

  @NonNull
  public final View tertiaryLazyView;

  @NonNull
  public final LinearLayout llBannerEntrance;

  public SmFragmentTransferToBankHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBannerFirst, @NonNull ImageView ivBannerSecond,
      @NonNull TextView tvBookTransfer, @NonNull ViewFlipper vfBenefits,
      @NonNull ViewStub vsCompensation, @NonNull SingleAdView adToBankHome,
      @NonNull SingleAdView adView, @NonNull AppBarLayout bundleAppBar,
      @NonNull LinearLayout contentLayout, @NonNull MarqueeView marqueeView,
      @NonNull SingleAdView smTransBankAdTopView, @NonNull TabLayout tabLayout,
      @NonNull PpTitleBar titleBar, @NonNull TextView tvViewFull, @NonNull ViewPager vpBeneficiary,
      @NonNull ViewStub vsScheduleNextOrder, @NonNull View primaryLazyView, @NonNull View secondaryLazyView, @NonNull View tertiaryLazyView,
      @NonNull LinearLayout llBannerEntrance) {
    this.rootView = rootView;
    this.ivBannerFirst = ivBannerFirst;
    this.ivBannerSecond = ivBannerSecond;
    this.tvBookTransfer = tvBookTransfer;
    this.vfBenefits = vfBenefits;
    this.vsCompensation = vsCompensation;
    this.adToBankHome = adToBankHome;
    this.adView = adView;
    this.bundleAppBar = bundleAppBar;
    this.contentLayout = contentLayout;
    this.marqueeView = marqueeView;
    this.smTransBankAdTopView = smTransBankAdTopView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvViewFull = tvViewFull;
    this.vpBeneficiary = vpBeneficiary;
    this.vsScheduleNextOrder = vsScheduleNextOrder;
    this.primaryLazyView = primaryLazyView;
    this.secondaryLazyView = secondaryLazyView;
    this.tertiaryLazyView = tertiaryLazyView;
    this.llBannerEntrance = llBannerEntrance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentTransferToBankHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentTransferToBankHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_fragment_transfer_to_bank_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentTransferToBankHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner_first;
      ImageView ivBannerFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerFirst == null) {
        break missingId;
      }

      id = R.id.iv_banner_second;
      ImageView ivBannerSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerSecond == null) {
        break missingId;
      }

      id = R.id.tv_book_transfer;
      TextView tvBookTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTransfer == null) {
        break missingId;
      }

      id = R.id.vf_benefits;
      ViewFlipper vfBenefits = ViewBindings.findChildViewById(rootView, id);
      if (vfBenefits == null) {
        break missingId;
      }

      id = R.id.vs_compensation;
      ViewStub vsCompensation = ViewBindings.findChildViewById(rootView, id);
      if (vsCompensation == null) {
        break missingId;
      }

      id = R.id.ad_to_bank_home;
      SingleAdView adToBankHome = ViewBindings.findChildViewById(rootView, id);
      if (adToBankHome == null) {
        break missingId;
      }

      id = R.id.adView;
      SingleAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bundleAppBar;
      AppBarLayout bundleAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bundleAppBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.sm_trans_bank_ad_top_view;
      SingleAdView smTransBankAdTopView = ViewBindings.findChildViewById(rootView, id);
      if (smTransBankAdTopView == null) {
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

      id = R.id.tv_view_full;
      TextView tvViewFull = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFull == null) {
        break missingId;
      }

      id = R.id.vp_beneficiary;
      ViewPager vpBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (vpBeneficiary == null) {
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

      id = R.id.ll_banner_entrance;
      LinearLayout llBannerEntrance = ViewBindings.findChildViewById(rootView, id);
      if (llBannerEntrance == null) {
        break missingId;
      }

      return new SmFragmentTransferToBankHomeBinding((CoordinatorLayout) rootView,
          ivBannerFirst, ivBannerSecond, tvBookTransfer, vfBenefits, vsCompensation, adToBankHome,
          adView, bundleAppBar, contentLayout, marqueeView, smTransBankAdTopView, tabLayout,
          titleBar, tvViewFull, vpBeneficiary, vsScheduleNextOrder, primaryLazyView, secondaryLazyView, tertiaryLazyView,
          llBannerEntrance);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
