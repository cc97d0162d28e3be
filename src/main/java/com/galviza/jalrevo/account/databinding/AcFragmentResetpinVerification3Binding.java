package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.adsdk.widgets.banner.bannerview.BannerViewPager;
import com.galviza.jalrevo.custom_view.TitleEditView;

public final class AcFragmentResetpinVerification3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TitleEditView inputBank;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView tvContactUs;

  public AcFragmentResetpinVerification3Binding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull TitleEditView inputBank,
      @NonNull TextView textViewMsg, @NonNull TextView textViewNext,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.inputBank = inputBank;
    this.textViewMsg = textViewMsg;
    this.textViewNext = textViewNext;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
