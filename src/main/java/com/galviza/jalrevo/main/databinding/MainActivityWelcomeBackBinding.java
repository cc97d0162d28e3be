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

  public MainActivityWelcomeBackBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout couponView, @NonNull ImageView ivBg, @NonNull ImageView ivNote, @NonNull LinearLayout llRewards, @NonNull RecyclerView offeringRv) {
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
