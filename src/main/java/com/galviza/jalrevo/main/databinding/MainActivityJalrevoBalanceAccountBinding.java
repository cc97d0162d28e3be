package com.galviza.jalrevo.main.databinding;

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

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivityJalrevoBalanceAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final View mapbaTopView;

  @NonNull
  public final View mapbaBalanceView;

  @NonNull
  public final RecyclerView mapbaRecyclerView;

  @NonNull
  public final MarqueeView viewTopMarquee;

  @NonNull
  public final MarqueeView viewAd;

  @NonNull
  public final TextView mapbaAvaliableBalance;

  @NonNull
  public final ImageView mapbaEye;

  @NonNull
  public final TextView tvCashBoxAutoSave;

  @NonNull
  public final TextView tvNetworkTips;

  @NonNull
  public final ImageView ivNetworkTips;

  @NonNull
  public final View mapbaFrozenArea;

  @NonNull
  public final TextView mapbaUpgradeKYC;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final View mapbaViewAll2;

  @NonNull
  public final View mapbaWithdraw;

  @NonNull
  public final View mapbaFund;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final View titleBarView;

  @NonNull
  public final View emptyStateView;

  @NonNull
  public final View guaranteeEntry;

  @NonNull
  public final TextView frozenBalanceText;

  @NonNull
  public final TextView frozenTipsText;

  @NonNull
  public final View statementTitle;

  @NonNull
  public final View submitButton;

  @NonNull
  public final View dueBillList;

  public MainActivityJalrevoBalanceAccountBinding(@NonNull LinearLayout rootView, @NonNull PpTitleBar titleBar, @NonNull View mapbaTopView, @NonNull View mapbaBalanceView, @NonNull RecyclerView mapbaRecyclerView, @NonNull MarqueeView viewTopMarquee, @NonNull MarqueeView viewAd, @NonNull TextView mapbaAvaliableBalance, @NonNull ImageView mapbaEye, @NonNull TextView tvCashBoxAutoSave, @NonNull TextView tvNetworkTips, @NonNull ImageView ivNetworkTips, @NonNull View mapbaFrozenArea, @NonNull TextView mapbaUpgradeKYC, @NonNull TextView tvAll, @NonNull View mapbaViewAll2, @NonNull View mapbaWithdraw, @NonNull View mapbaFund, @NonNull ImageView ivShield, @NonNull View titleBarView, @NonNull View emptyStateView, @NonNull View guaranteeEntry, @NonNull TextView frozenBalanceText, @NonNull TextView frozenTipsText, @NonNull View statementTitle, @NonNull View submitButton, @NonNull View dueBillList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.mapbaTopView = mapbaTopView;
    this.mapbaBalanceView = mapbaBalanceView;
    this.mapbaRecyclerView = mapbaRecyclerView;
    this.viewTopMarquee = viewTopMarquee;
    this.viewAd = viewAd;
    this.mapbaAvaliableBalance = mapbaAvaliableBalance;
    this.mapbaEye = mapbaEye;
    this.tvCashBoxAutoSave = tvCashBoxAutoSave;
    this.tvNetworkTips = tvNetworkTips;
    this.ivNetworkTips = ivNetworkTips;
    this.mapbaFrozenArea = mapbaFrozenArea;
    this.mapbaUpgradeKYC = mapbaUpgradeKYC;
    this.tvAll = tvAll;
    this.mapbaViewAll2 = mapbaViewAll2;
    this.mapbaWithdraw = mapbaWithdraw;
    this.mapbaFund = mapbaFund;
    this.ivShield = ivShield;
    this.titleBarView = titleBarView;
    this.emptyStateView = emptyStateView;
    this.guaranteeEntry = guaranteeEntry;
    this.frozenBalanceText = frozenBalanceText;
    this.frozenTipsText = frozenTipsText;
    this.statementTitle = statementTitle;
    this.submitButton = submitButton;
    this.dueBillList = dueBillList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityJalrevoBalanceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityJalrevoBalanceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_jalrevo_balance_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityJalrevoBalanceAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.mapbaTopView;
      View mapbaTopView = ViewBindings.findChildViewById(rootView, id);
      if (mapbaTopView == null) {
        break missingId;
      }

      id = R.id.mapbaBalanceView;
      View mapbaBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (mapbaBalanceView == null) {
        break missingId;
      }

      id = R.id.mapbaRecyclerView;
      RecyclerView mapbaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapbaRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewTopMarquee;
      MarqueeView viewTopMarquee = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMarquee == null) {
        break missingId;
      }

      id = R.id.viewAd;
      MarqueeView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.mapbaAvaliableBalance;
      TextView mapbaAvaliableBalance = ViewBindings.findChildViewById(rootView, id);
      if (mapbaAvaliableBalance == null) {
        break missingId;
      }

      id = R.id.mapbaEye;
      ImageView mapbaEye = ViewBindings.findChildViewById(rootView, id);
      if (mapbaEye == null) {
        break missingId;
      }

      id = R.id.tvCashBoxAutoSave;
      TextView tvCashBoxAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBoxAutoSave == null) {
        break missingId;
      }

      id = R.id.tvNetworkTips;
      TextView tvNetworkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTips == null) {
        break missingId;
      }

      id = R.id.ivNetworkTips;
      ImageView ivNetworkTips = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkTips == null) {
        break missingId;
      }

      id = R.id.mapbaFrozenArea;
      View mapbaFrozenArea = ViewBindings.findChildViewById(rootView, id);
      if (mapbaFrozenArea == null) {
        break missingId;
      }

      id = R.id.mapbaUpgradeKYC;
      TextView mapbaUpgradeKYC = ViewBindings.findChildViewById(rootView, id);
      if (mapbaUpgradeKYC == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.mapbaViewAll2;
      View mapbaViewAll2 = ViewBindings.findChildViewById(rootView, id);
      if (mapbaViewAll2 == null) {
        break missingId;
      }

      id = R.id.mapbaWithdraw;
      View mapbaWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (mapbaWithdraw == null) {
        break missingId;
      }

      id = R.id.mapbaFund;
      View mapbaFund = ViewBindings.findChildViewById(rootView, id);
      if (mapbaFund == null) {
        break missingId;
      }

      id = R.id.ivShield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.guaranteeEntry;
      View guaranteeEntry = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeEntry == null) {
        break missingId;
      }

      id = R.id.frozenBalanceText;
      TextView frozenBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (frozenBalanceText == null) {
        break missingId;
      }

      id = R.id.frozenTipsText;
      TextView frozenTipsText = ViewBindings.findChildViewById(rootView, id);
      if (frozenTipsText == null) {
        break missingId;
      }

      id = R.id.statementTitle;
      View statementTitle = ViewBindings.findChildViewById(rootView, id);
      if (statementTitle == null) {
        break missingId;
      }

      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.dueBillList;
      View dueBillList = ViewBindings.findChildViewById(rootView, id);
      if (dueBillList == null) {
        break missingId;
      }

      return new MainActivityJalrevoBalanceAccountBinding((LinearLayout) rootView, titleBar, mapbaTopView, mapbaBalanceView, mapbaRecyclerView, viewTopMarquee, viewAd, mapbaAvaliableBalance, mapbaEye, tvCashBoxAutoSave, tvNetworkTips, ivNetworkTips, mapbaFrozenArea, mapbaUpgradeKYC, tvAll, mapbaViewAll2, mapbaWithdraw, mapbaFund, ivShield, titleBarView, emptyStateView, guaranteeEntry, frozenBalanceText, frozenTipsText, statementTitle, submitButton, dueBillList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
