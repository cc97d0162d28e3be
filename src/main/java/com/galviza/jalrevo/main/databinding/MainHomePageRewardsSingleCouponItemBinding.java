package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.button.PpButton;

public final class MainHomePageRewardsSingleCouponItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final PpButton btnRight;

  public MainHomePageRewardsSingleCouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponAmount, @NonNull PpButton btnRight) {
    this.rootView = rootView;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponAmount = tvCouponAmount;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomePageRewardsSingleCouponItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.btnRight;
      PpButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      return new MainHomePageRewardsSingleCouponItemBinding((ConstraintLayout) rootView, tvCouponTitle, tvCouponDesc, tvCouponAmount, btnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
