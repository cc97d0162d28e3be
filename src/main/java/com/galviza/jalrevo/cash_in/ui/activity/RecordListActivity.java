/*
 * Lists cash-in or cash-out records page by page in a SwipeRecyclerView with sticky headers.
 * setupView builds the list, the adapter, the load-more listener and the empty view. initData then
 * reads "extra_type", requests the first page, and sets the title and the adapter type from it.
 * loadPage sends the paged request for type "01" or "02" and hands the response to a callback
 * holding this activity; any other type sends no request.
 */
package com.galviza.jalrevo.cash_in.ui.activity;

import app.resources4.LayoutRes;
import app.resources4.ViewIdRes;
import app.resources9.ResourceIds;
import app.callback2.OrderListCallback;
import app.callback2.RecordItemClickListener;
import app.callback2.RecordListCallback;
import app.callback2.RecordListLoadListener;
import rechargeapi.RechargeApiHolder;
import app.theme.ColorRes2;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.cash_in.bean.PageBean;
import com.galviza.jalrevo.cash_in.network.IRechargeService;
import com.galviza.jalrevo.cash_in.ui.adapter.RecordListAdapter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.model.ModelEmptyView;

import java.util.ArrayList;

/**
 * 交易
 * <p>
 * 存款记录
 * 或
 * 提现记录
 */
public class RecordListActivity extends BaseActivity {


    public SwipeRecyclerView swipeRecyclerView;
    public PpTitleBar titleBar;

    public RecordListAdapter adapter;
    /**
     * Page number to request; initData asks for page 1.
     */
    public int pageNum = 1;
    public int pageTotal = 0;
    /**
     * Every request built in loadPage asks for 8 records.
     */
    public final int pageSize = 8;
    public ModelEmptyView emptyView;

    public ArrayList dataList;

    public String recordType;

    /**
     * Set as the adapter's item click listener in setupView.
     */
    public final RecordItemClickListener adapterCallback = new RecordItemClickListener(this);


    @Override
    public final int getLayoutId() {
        return LayoutRes.ci_activity_record;
    }


    @Override
    public final void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public final boolean isForceNoNightMode() {
        return false;
    }

    @Override
    public final void initData() {
        dataList = new ArrayList();
        recordType = getIntent().getStringExtra("extra_type");
        // The first page is requested before the title is set; the response arrives later through
        // the enqueued callback.
        loadPage(pageNum, recordType);
        // Replaces the "01" default given to the adapter in setupView.
        adapter.transType = recordType;
        adapter.notifyDataSetChanged();

        // Types other than "01" and "02" leave the title unchanged.
        if ("01".equals(recordType)) {
            titleBar.setTitle(getString(ResourceIds.core_fund_history));
        } else if ("02".equals(recordType)) {
            titleBar.setTitle(getString(ResourceIds.core_withdrawal_history));
        }

    }

    /**
     * The pageNum parameter shadows the field, so the caller decides which page is fetched. Both
     * branches build the same PageBean and differ only in the service method and the callback.
     */
    public final void loadPage(int pageNum, String orderType) {
        if ("01".equals(orderType)) {
            PageBean pageBean = new PageBean();
            pageBean.pageSize = pageSize;
            pageBean.pageNum = pageNum;
            IRechargeService apiService = RechargeApiHolder.instance.service;
            ((retrofit2.Call) apiService.queryCashInList(pageBean)).enqueue(new OrderListCallback(RecordListActivity.this));
        } else if ("02".equals(orderType)) {
            PageBean pageBean = new PageBean();
            pageBean.pageSize = pageSize;
            pageBean.pageNum = pageNum;
            IRechargeService apiService = RechargeApiHolder.instance.service;
            ((retrofit2.Call) apiService.queryCashOutList(pageBean)).enqueue(new RecordListCallback(RecordListActivity.this));
        }
    }


    @Override
    public final void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        swipeRecyclerView = findViewById(ViewIdRes.ar_record_rcv);
        titleBar = findViewById(ViewIdRes.ar_title_bar);
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecordListAdapter(this);
        adapter.transType = "01";
        swipeRecyclerView.setAdapter(adapter);
        // The decoration is built from the adapter, which supplies the sticky headers.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        swipeRecyclerView.getRecyclerView().addItemDecoration(decoration);
        adapter.itemClickListener = adapterCallback;
        // Pull-to-refresh is off; further pages come through the load listener set next.
        swipeRecyclerView.setRefreshEnable(false);
        swipeRecyclerView.setOnLoadListener(new RecordListLoadListener(RecordListActivity.this));

        // An empty view is built only when the SwipeRecyclerView has none yet, so an existing one
        // is kept.
        if (swipeRecyclerView.getEmptyView() == null) {
            emptyView = new ModelEmptyView(this);
            emptyView.iconIv.setImageResource(DrawableIds.cv_empty_no_transaction_history);
            emptyView.messageTv.setText(ResourceIds.core_no_history);
            swipeRecyclerView.setEmptyView(emptyView);
        }

    }


}
