package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

public final class QtDialogCouponClaimResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RecyclerView ryCoupon;

  @NonNull
  public final LinearLayout viewRoot;

  public QtDialogCouponClaimResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull LinearLayout contentView, @NonNull LinearLayout emptyStateView,
      @NonNull ImageView ivClose, @NonNull ImageView ivResult, @NonNull RecyclerView ryCoupon,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.contentView = contentView;
    this.emptyStateView = emptyStateView;
    this.ivClose = ivClose;
    this.ivResult = ivResult;
    this.ryCoupon = ryCoupon;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtDialogCouponClaimResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtDialogCouponClaimResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_dialog_coupon_claim_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtDialogCouponClaimResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ryCoupon;
      RecyclerView ryCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ryCoupon == null) {
        break missingId;
      }

      return new QtDialogCouponClaimResultBinding((LinearLayout) rootView,
          btnNext, contentView, emptyStateView, ivClose, ivResult, ryCoupon,
          (LinearLayout) rootView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
