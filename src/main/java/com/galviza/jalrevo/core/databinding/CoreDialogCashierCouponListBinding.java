package com.galviza.jalrevo.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class CoreDialogCashierCouponListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconicsImageView titleBarView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final SwipeRecyclerView dueBillRecyclerView;

  @NonNull
  public final TextView emptyStateView;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final RelativeLayout contentView;

  public CoreDialogCashierCouponListBinding(@NonNull RelativeLayout rootView,
      @NonNull IconicsImageView titleBarView, @NonNull TextView submitButton,
      @NonNull SwipeRecyclerView dueBillRecyclerView, @NonNull TextView emptyStateView,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull RelativeLayout contentView) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.submitButton = submitButton;
    this.dueBillRecyclerView = dueBillRecyclerView;
    this.emptyStateView = emptyStateView;
    this.loadingView = loadingView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
