package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MainActivityWelcomeBackBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout couponView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final RecyclerView offeringRv;

  /** Everything below the title, shown once the welcome coupons arrive. */
  @NonNull
  public final View layoutContent;

  @NonNull
  public final ImageView ivHeadBg;

  public MainActivityWelcomeBackBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout couponView, @NonNull ImageView ivBg, @NonNull ImageView ivNote, @NonNull LinearLayout llRewards, @NonNull RecyclerView offeringRv, @NonNull View layoutContent, @NonNull ImageView ivHeadBg) {
    this.layoutContent = layoutContent;
    this.ivHeadBg = ivHeadBg;
    this.rootView = rootView;
    this.couponView = couponView;
    this.ivBg = ivBg;
    this.ivNote = ivNote;
    this.llRewards = llRewards;
    this.offeringRv = offeringRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
