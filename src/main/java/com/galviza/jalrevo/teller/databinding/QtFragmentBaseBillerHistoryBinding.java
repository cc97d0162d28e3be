package com.galviza.jalrevo.teller.databinding;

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

import com.galviza.jalrevo.teller.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class QtFragmentBaseBillerHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  @NonNull
  public final SwipeRefreshLayout srlHistory;

  @NonNull
  public final RecyclerView ryHistory;

  public QtFragmentBaseBillerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator cpiLoading, @NonNull SwipeRefreshLayout srlHistory,
      @NonNull RecyclerView ryHistory) {
    this.rootView = rootView;
    this.cpiLoading = cpiLoading;
    this.srlHistory = srlHistory;
    this.ryHistory = ryHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtFragmentBaseBillerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtFragmentBaseBillerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_fragment_base_biller_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtFragmentBaseBillerHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpi_loading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.srl_history;
      SwipeRefreshLayout srlHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlHistory == null) {
        break missingId;
      }

      id = R.id.ry_history;
      RecyclerView ryHistory = ViewBindings.findChildViewById(rootView, id);
      if (ryHistory == null) {
        break missingId;
      }

      return new QtFragmentBaseBillerHistoryBinding((LinearLayout) rootView,
          cpiLoading, srlHistory, ryHistory);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
