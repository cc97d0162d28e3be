package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.main.R;
import com.galviza.jalrevo.ui.view.TransHistoryFilterLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainFragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final SingleAdView adView;

  @NonNull
  public final MarqueeView topTextAd;

  @NonNull
  public final View butTransHisSubmit;

  @NonNull
  public final TransHistoryFilterLayout filterView;

  @NonNull
  public final TransHistoryFilterLayout filterFloatLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout srlBillList;

  @NonNull
  public final RecyclerView rvBillList;

  @NonNull
  public final MainItemHistoryMonthBinding includeLayout;

  public MainFragmentTransactionHistoryBinding(@NonNull LinearLayout rootView, @NonNull PpTitleBar titleBar, @NonNull SingleAdView adView, @NonNull MarqueeView topTextAd, @NonNull View butTransHisSubmit, @NonNull TransHistoryFilterLayout filterView, @NonNull TransHistoryFilterLayout filterFloatLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeRefreshLayout srlBillList, @NonNull RecyclerView rvBillList, @NonNull MainItemHistoryMonthBinding includeLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.adView = adView;
    this.topTextAd = topTextAd;
    this.butTransHisSubmit = butTransHisSubmit;
    this.filterView = filterView;
    this.filterFloatLayout = filterFloatLayout;
    this.refreshLayout = refreshLayout;
    this.srlBillList = srlBillList;
    this.rvBillList = rvBillList;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.adView;
      SingleAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.topTextAd;
      MarqueeView topTextAd = ViewBindings.findChildViewById(rootView, id);
      if (topTextAd == null) {
        break missingId;
      }

      id = R.id.but_trans_his_submit;
      View butTransHisSubmit = ViewBindings.findChildViewById(rootView, id);
      if (butTransHisSubmit == null) {
        break missingId;
      }

      id = R.id.filter_view;
      TransHistoryFilterLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.filterFloatLayout;
      TransHistoryFilterLayout filterFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterFloatLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.srlBillList;
      SwipeRefreshLayout srlBillList = ViewBindings.findChildViewById(rootView, id);
      if (srlBillList == null) {
        break missingId;
      }

      id = R.id.rvBillList;
      RecyclerView rvBillList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillList == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      MainItemHistoryMonthBinding includeLayout = MainItemHistoryMonthBinding.bind(includeLayoutView);

      return new MainFragmentTransactionHistoryBinding((LinearLayout) rootView, titleBar, adView, topTextAd, butTransHisSubmit, filterView, filterFloatLayout, refreshLayout, srlBillList, rvBillList, includeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
