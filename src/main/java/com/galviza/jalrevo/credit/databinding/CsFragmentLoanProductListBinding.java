package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.credit.R;
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView;
import com.galviza.jalrevo.credit.view.LoanOutstandingSummaryView;
import com.galviza.jalrevo.credit.view.ProductContentListView;
import com.galviza.jalrevo.custom_view.ReboundScrollView;

public final class CsFragmentLoanProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ReboundScrollView contentRsvMain;

  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final LoanHomeBottomInfoView viewLoanHomeBottomInfo;

  @NonNull
  public final LoanOutstandingSummaryView viewOutstandingSummary;

  @NonNull
  public final ProductContentListView viewProductContentList;

  public CsFragmentLoanProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReboundScrollView contentRsvMain, @NonNull ViewStub emptyViewStub,
      @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull LoanHomeBottomInfoView viewLoanHomeBottomInfo,
      @NonNull LoanOutstandingSummaryView viewOutstandingSummary,
      @NonNull ProductContentListView viewProductContentList) {
    this.rootView = rootView;
    this.contentRsvMain = contentRsvMain;
    this.emptyViewStub = emptyViewStub;
    this.srlRefresh = srlRefresh;
    this.viewLoanHomeBottomInfo = viewLoanHomeBottomInfo;
    this.viewOutstandingSummary = viewOutstandingSummary;
    this.viewProductContentList = viewProductContentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsFragmentLoanProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsFragmentLoanProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_fragment_loan_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsFragmentLoanProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentRsvMain;
      ReboundScrollView contentRsvMain = ViewBindings.findChildViewById(rootView, id);
      if (contentRsvMain == null) {
        break missingId;
      }

      id = R.id.emptyViewStub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.viewLoanHomeBottomInfo;
      LoanHomeBottomInfoView viewLoanHomeBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLoanHomeBottomInfo == null) {
        break missingId;
      }

      id = R.id.viewOutstandingSummary;
      LoanOutstandingSummaryView viewOutstandingSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewOutstandingSummary == null) {
        break missingId;
      }

      id = R.id.viewProductContentList;
      ProductContentListView viewProductContentList = ViewBindings.findChildViewById(rootView, id);
      if (viewProductContentList == null) {
        break missingId;
      }

      return new CsFragmentLoanProductListBinding((ConstraintLayout) rootView,
          contentRsvMain, emptyViewStub, srlRefresh, viewLoanHomeBottomInfo, viewOutstandingSummary,
          viewProductContentList);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
