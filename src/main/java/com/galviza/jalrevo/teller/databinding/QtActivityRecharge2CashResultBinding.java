package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;
import com.galviza.jalrevo.teller.R;

public final class QtActivityRecharge2CashResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llViewDetail;

  @NonNull
  public final TextView tvBtnAgain;

  @NonNull
  public final TextView tvViewDetail;

  @Nullable
  public final TransactionResultHeaderModel resultHeader;

  @Nullable
  public final TextView btnErrorAction;

  @Nullable
  public final SingleAdView adBanner;

  public QtActivityRecharge2CashResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderInfo, @NonNull LinearLayout llViewDetail,
      @NonNull TextView tvBtnAgain, @NonNull TextView tvViewDetail,
      @Nullable TransactionResultHeaderModel resultHeader, @Nullable TextView btnErrorAction,
      @Nullable SingleAdView adBanner) {
    this.rootView = rootView;
    this.llOrderInfo = llOrderInfo;
    this.llViewDetail = llViewDetail;
    this.tvBtnAgain = tvBtnAgain;
    this.tvViewDetail = tvViewDetail;
    this.resultHeader = resultHeader;
    this.btnErrorAction = btnErrorAction;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityRecharge2CashResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtActivityRecharge2CashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_recharge2_cash_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityRecharge2CashResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.llViewDetail;
      LinearLayout llViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (llViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_btn_again;
      TextView tvBtnAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgain == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // Optional views: the result header, the error action button and the banner ad.
      TransactionResultHeaderModel resultHeader = rootView.findViewById(R.id.resultHeader);
      TextView btnErrorAction = rootView.findViewById(R.id.btnErrorAction);
      SingleAdView adBanner = rootView.findViewById(R.id.adBanner);

      return new QtActivityRecharge2CashResultBinding((LinearLayout) rootView,
          llOrderInfo, llViewDetail, tvBtnAgain, tvViewDetail, resultHeader, btnErrorAction,
          adBanner);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
