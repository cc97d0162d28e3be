package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.credit.R;
import com.galviza.jalrevo.credit.ui.view.NotifyInfoView;
import com.galviza.jalrevo.credit.view.KingKongContentInfoView;
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView;
import com.galviza.jalrevo.credit.view.ProductContentListView;
import com.galviza.jalrevo.credit.view.TotalOutstandingView;
import com.galviza.jalrevo.custom_view.ReboundScrollView;

public final class CsFragmentHomeFinanceBinding implements ViewBinding {
  @NonNull
  public final ReboundScrollView rootView;

  @NonNull
  public final SingleAdView adViewTop;

  @NonNull
  public final BannerAdView adviewBottom;

  @NonNull
  public final ViewStub otherLoansStub;

  @NonNull
  public final KingKongContentInfoView viewKingKongContentInfo;

  @NonNull
  public final LoanHomeBottomInfoView viewLoanHomeBottomInfo;

  @NonNull
  public final NotifyInfoView viewNotifyInfo;

  @NonNull
  public final ProductContentListView viewProductContentList;

  @NonNull
  public final TotalOutstandingView viewTotalOutstanding;

  public CsFragmentHomeFinanceBinding(@NonNull ReboundScrollView rootView,
      @NonNull SingleAdView adViewTop, @NonNull BannerAdView adviewBottom,
      @NonNull ViewStub otherLoansStub, @NonNull KingKongContentInfoView viewKingKongContentInfo,
      @NonNull LoanHomeBottomInfoView viewLoanHomeBottomInfo,
      @NonNull NotifyInfoView viewNotifyInfo,
      @NonNull ProductContentListView viewProductContentList,
      @NonNull TotalOutstandingView viewTotalOutstanding) {
    this.rootView = rootView;
    this.adViewTop = adViewTop;
    this.adviewBottom = adviewBottom;
    this.otherLoansStub = otherLoansStub;
    this.viewKingKongContentInfo = viewKingKongContentInfo;
    this.viewLoanHomeBottomInfo = viewLoanHomeBottomInfo;
    this.viewNotifyInfo = viewNotifyInfo;
    this.viewProductContentList = viewProductContentList;
    this.viewTotalOutstanding = viewTotalOutstanding;
  }

  @Override
  @NonNull
  public ReboundScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsFragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsFragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_fragment_home_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsFragmentHomeFinanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adViewTop;
      SingleAdView adViewTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.adviewBottom;
      BannerAdView adviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adviewBottom == null) {
        break missingId;
      }

      id = R.id.otherLoansStub;
      ViewStub otherLoansStub = ViewBindings.findChildViewById(rootView, id);
      if (otherLoansStub == null) {
        break missingId;
      }

      id = R.id.viewKingKongContentInfo;
      KingKongContentInfoView viewKingKongContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewKingKongContentInfo == null) {
        break missingId;
      }

      id = R.id.viewLoanHomeBottomInfo;
      LoanHomeBottomInfoView viewLoanHomeBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLoanHomeBottomInfo == null) {
        break missingId;
      }

      id = R.id.viewNotifyInfo;
      NotifyInfoView viewNotifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewNotifyInfo == null) {
        break missingId;
      }

      id = R.id.viewProductContentList;
      ProductContentListView viewProductContentList = ViewBindings.findChildViewById(rootView, id);
      if (viewProductContentList == null) {
        break missingId;
      }

      id = R.id.viewTotalOutstanding;
      TotalOutstandingView viewTotalOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalOutstanding == null) {
        break missingId;
      }

      return new CsFragmentHomeFinanceBinding((ReboundScrollView) rootView,
          adViewTop, adviewBottom, otherLoansStub, viewKingKongContentInfo, viewLoanHomeBottomInfo,
          viewNotifyInfo, viewProductContentList, viewTotalOutstanding);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
