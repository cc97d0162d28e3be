package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress;
import com.galviza.jalrevo.custom_view.model.ModelPreviewItem;

public final class MainActivityBuyEarlyRefundResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SingleAdView bannerAdId;

  @NonNull
  public final ModelPreviewItem itemCustomId;

  @NonNull
  public final ModelPreviewItem itemEndTime;

  @NonNull
  public final ModelPreviewItem itemPaymentMethod;

  @NonNull
  public final ModelPreviewItem itemTransId;

  @NonNull
  public final ModelPreviewItem itemTranstype;

  @NonNull
  public final ModelPaymentResultProgress payProgress;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ModelPreviewItem typeItem;

  @NonNull
  public final ModelPreviewItem memberItem;

  @NonNull
  public final ModelPreviewItem orderItem;

  @NonNull
  public final ModelPreviewItem validUntilItem;

  @NonNull
  public final ModelPreviewItem payTypeItem;

  @NonNull
  public final ModelPaymentResultProgress amountProgress;

  public MainActivityBuyEarlyRefundResultBinding(@NonNull RelativeLayout rootView, @NonNull SingleAdView bannerAdId, @NonNull ModelPreviewItem itemCustomId, @NonNull ModelPreviewItem itemEndTime, @NonNull ModelPreviewItem itemPaymentMethod, @NonNull ModelPreviewItem itemTransId, @NonNull ModelPreviewItem itemTranstype, @NonNull ModelPaymentResultProgress payProgress, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.bannerAdId = bannerAdId;
    this.itemCustomId = itemCustomId;
    this.itemEndTime = itemEndTime;
    this.itemPaymentMethod = itemPaymentMethod;
    this.itemTransId = itemTransId;
    this.itemTranstype = itemTranstype;
    this.payProgress = payProgress;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.typeItem = itemTranstype;
    this.memberItem = itemCustomId;
    this.orderItem = itemTransId;
    this.validUntilItem = itemEndTime;
    this.payTypeItem = itemPaymentMethod;
    this.amountProgress = payProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
