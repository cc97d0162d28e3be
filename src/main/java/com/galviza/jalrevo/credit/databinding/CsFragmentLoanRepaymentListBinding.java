package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.credit.R;

public final class CsFragmentLoanRepaymentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final FrameLayout layoutRvEmpty;

  @NonNull
  public final RecyclerView repaymentRv;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  public CsFragmentLoanRepaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub emptyViewStub, @NonNull FrameLayout layoutRvEmpty,
      @NonNull RecyclerView repaymentRv, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.emptyViewStub = emptyViewStub;
    this.layoutRvEmpty = layoutRvEmpty;
    this.repaymentRv = repaymentRv;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsFragmentLoanRepaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsFragmentLoanRepaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_fragment_loan_repayment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsFragmentLoanRepaymentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyViewStub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.layout_rv_empty;
      FrameLayout layoutRvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutRvEmpty == null) {
        break missingId;
      }

      id = R.id.repaymentRv;
      RecyclerView repaymentRv = ViewBindings.findChildViewById(rootView, id);
      if (repaymentRv == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new CsFragmentLoanRepaymentListBinding((LinearLayout) rootView,
          emptyViewStub, layoutRvEmpty, repaymentRv, srlRefresh);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
