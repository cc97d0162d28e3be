package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout;
import com.mikepenz.iconics.view.IconicsTextView;

public final class MainActivityMyAssetsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewStub adViewStub;

  @NonNull
  public final AppCompatImageView aivCompliance;

  @NonNull
  public final ViewStub bottomStub;

  @NonNull
  public final ConstraintLayout cslSavingReport;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout itemContainer2;

  @NonNull
  public final ViewStub itemPointsStub;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivNetworkTips;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final ImageView ivToggleShowBalance;

  @NonNull
  public final FrameLayout layoutSecurityGuaranteed;

  @NonNull
  public final ViewStub layoutSecurityGuaranteedStub;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final IconicsTextView tvEarningsAmount;

  @NonNull
  public final RoundedTextView tvNetworkTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAssets;

  @NonNull
  public final TextView tvTotalAssetsAmount;

  @NonNull
  public final IconicsTextView tvYesterdayReturn;

  @NonNull
  public final ViewStub vsAdCompliance;

  @NonNull
  public final ViewStub assetsAdStub;

  @NonNull
  public final ViewStub complianceAdStub;

  public MainActivityMyAssetsBinding(@NonNull LinearLayout rootView, @NonNull ViewStub adViewStub, @NonNull AppCompatImageView aivCompliance, @NonNull ViewStub bottomStub, @NonNull ConstraintLayout cslSavingReport, @NonNull LinearLayout itemContainer, @NonNull LinearLayout itemContainer2, @NonNull ViewStub itemPointsStub, @NonNull ImageView ivLogo, @NonNull AppCompatImageView ivNetworkTips, @NonNull ImageView ivShield, @NonNull ImageView ivToggleShowBalance, @NonNull FrameLayout layoutSecurityGuaranteed, @NonNull ViewStub layoutSecurityGuaranteedStub, @NonNull ContentLoadingProgressBar loadingView, @NonNull VerticalSwipeRefreshLayout refreshLayout, @NonNull IconicsTextView tvEarningsAmount, @NonNull RoundedTextView tvNetworkTips, @NonNull TextView tvTitle, @NonNull TextView tvTotalAssets, @NonNull TextView tvTotalAssetsAmount, @NonNull IconicsTextView tvYesterdayReturn, @NonNull ViewStub vsAdCompliance) {
    this.rootView = rootView;
    this.adViewStub = adViewStub;
    this.aivCompliance = aivCompliance;
    this.bottomStub = bottomStub;
    this.cslSavingReport = cslSavingReport;
    this.itemContainer = itemContainer;
    this.itemContainer2 = itemContainer2;
    this.itemPointsStub = itemPointsStub;
    this.ivLogo = ivLogo;
    this.ivNetworkTips = ivNetworkTips;
    this.ivShield = ivShield;
    this.ivToggleShowBalance = ivToggleShowBalance;
    this.layoutSecurityGuaranteed = layoutSecurityGuaranteed;
    this.layoutSecurityGuaranteedStub = layoutSecurityGuaranteedStub;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.tvEarningsAmount = tvEarningsAmount;
    this.tvNetworkTips = tvNetworkTips;
    this.tvTitle = tvTitle;
    this.tvTotalAssets = tvTotalAssets;
    this.tvTotalAssetsAmount = tvTotalAssetsAmount;
    this.tvYesterdayReturn = tvYesterdayReturn;
    this.vsAdCompliance = vsAdCompliance;
    this.assetsAdStub = adViewStub;
    this.complianceAdStub = vsAdCompliance;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The amount image of the bottom part; it exists only once bottomStub is inflated, so it is
   * looked up on each call (null before).
   */
  public final ImageView getAmountView() {
    return rootView.findViewById(com.galviza.jalrevo.main.R.id.amountView);
  }

}
