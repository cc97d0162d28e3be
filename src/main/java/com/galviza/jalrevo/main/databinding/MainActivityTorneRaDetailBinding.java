package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.EmptyView;
import com.galviza.jalrevo.main.R;
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.mikepenz.iconics.view.IconicsTextView;

public final class MainActivityTorneRaDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainItemTorneRaBinding cslTop;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerRevoke;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final Group groupExtend;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTransactionList;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final IconicsTextView tv1;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final IconicsTextView tvExtendOp;

  @NonNull
  public final IconicsTextView tvMore;

  @NonNull
  public final IconicsTextView tvRevokeOp;

  @NonNull
  public final View vDivider;

  @NonNull
  public final RecyclerView rvTxHistory;

  @NonNull
  public final IconicsTextView btnRevoke;

  @NonNull
  public final IconicsTextView btnExtend;

  @NonNull
  public final EmptyView tvNoData;

  @NonNull
  public final MainLayoutTorneRaTopBinding layoutTop;

  @NonNull
  public final View btnTransfer;

  @NonNull
  public final View cvCustomerService;

  public MainActivityTorneRaDetailBinding(@NonNull LinearLayout rootView, @NonNull MainItemTorneRaBinding cslTop, @NonNull View divider, @NonNull View divider1, @NonNull View dividerRevoke, @NonNull EmptyView emptyView, @NonNull Group groupExtend, @NonNull VerticalSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvTransactionList, @NonNull PpTitleBar titleBar, @NonNull IconicsTextView tv1, @NonNull TextView tvEnd, @NonNull IconicsTextView tvExtendOp, @NonNull IconicsTextView tvMore, @NonNull IconicsTextView tvRevokeOp, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cslTop = cslTop;
    this.divider = divider;
    this.divider1 = divider1;
    this.dividerRevoke = dividerRevoke;
    this.emptyView = emptyView;
    this.groupExtend = groupExtend;
    this.refreshLayout = refreshLayout;
    this.rvTransactionList = rvTransactionList;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvEnd = tvEnd;
    this.tvExtendOp = tvExtendOp;
    this.tvMore = tvMore;
    this.tvRevokeOp = tvRevokeOp;
    this.vDivider = vDivider;
    this.rvTxHistory = rvTransactionList;
    this.btnRevoke = cslTop.operateText;
    this.btnExtend = tvExtendOp;
    this.tvNoData = emptyView;
    this.layoutTop = MainLayoutTorneRaTopBinding.bind(rootView.findViewById(R.id.layoutTop));
    this.btnTransfer = rootView.findViewById(R.id.btnTransfer);
    this.cvCustomerService = rootView.findViewById(R.id.cvCustomerService);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
