package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.adsdk.widgets.SingleAdView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentGuardianApproveReviewPendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleAdView bottomAd;

  @NonNull
  public final ViewStub bottomViewStub;

  @NonNull
  public final PpButton secondaryButton;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public AcFragmentGuardianApproveReviewPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleAdView bottomAd, @NonNull ViewStub bottomViewStub,
      @NonNull PpButton secondaryButton, @NonNull PpTitleBar titleBar,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomAd = bottomAd;
    this.bottomViewStub = bottomViewStub;
    this.secondaryButton = secondaryButton;
    this.titleBar = titleBar;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
