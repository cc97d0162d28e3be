package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainHomePageRewardsCouponComboUsedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final MainHomePageRewardsCouponComboUsedItemChildBinding coupon1;

  @NonNull
  public final MainHomePageRewardsCouponComboUsedItemChildBinding coupon2;

  @NonNull
  public final MainHomePageRewardsCouponComboUsedItemChildBinding coupon3;

  public MainHomePageRewardsCouponComboUsedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage, @NonNull MainHomePageRewardsCouponComboUsedItemChildBinding coupon1, @NonNull MainHomePageRewardsCouponComboUsedItemChildBinding coupon2, @NonNull MainHomePageRewardsCouponComboUsedItemChildBinding coupon3) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.coupon1 = coupon1;
    this.coupon2 = coupon2;
    this.coupon3 = coupon3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
