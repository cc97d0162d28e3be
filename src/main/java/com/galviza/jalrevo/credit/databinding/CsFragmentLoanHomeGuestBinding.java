package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.credit.R;
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class CsFragmentLoanHomeGuestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBorrowNow;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final LoanHomeBottomInfoView viewLoanHomeBottomInfo;

  public CsFragmentLoanHomeGuestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBorrowNow, @NonNull PpTitleBar titleBar,
      @NonNull LoanHomeBottomInfoView viewLoanHomeBottomInfo) {
    this.rootView = rootView;
    this.btnBorrowNow = btnBorrowNow;
    this.titleBar = titleBar;
    this.viewLoanHomeBottomInfo = viewLoanHomeBottomInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsFragmentLoanHomeGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsFragmentLoanHomeGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_fragment_loan_home_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsFragmentLoanHomeGuestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBorrowNow;
      TextView btnBorrowNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBorrowNow == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewLoanHomeBottomInfo;
      LoanHomeBottomInfoView viewLoanHomeBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLoanHomeBottomInfo == null) {
        break missingId;
      }

      return new CsFragmentLoanHomeGuestBinding((LinearLayout) rootView,
          btnBorrowNow, titleBar, viewLoanHomeBottomInfo);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
