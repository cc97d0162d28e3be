/*
 * Shows a paged list of collection records with sticky headers and dividers. processLogic sets
 * page to 1 and requests the first page of 10. showMoneyTransferRecordList appends each returned
 * list to the adapter. A list shorter than 10, or an empty list, marks the end with hasNoMore and
 * a "no more" text. Later loads come through MoneyTransferRecordLoadListener, which is given this
 * activity. Errors only stop the loading indicator and show a toast.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.model.ModelEmptyView;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.send_money.adapter.SendRecordListAdapter;
import com.galviza.jalrevo.send_money.bean.QueryRecordReq;
import com.galviza.jalrevo.send_money.bean.QueryRecordResp;
import com.galviza.jalrevo.send_money.contract.MoneyTransferRecordContract;
import com.galviza.jalrevo.util.ToastUtils;

import com.galviza.jalrevo.custom_view.ColorRes;

import app.resources8.DimenIds;
import app.resources8.LayoutIds;
import app.resources8.StringResources;
import app.resources8.ViewIds;

import app.sendmoney.MoneyTransferRecordPresenter;

import app.send.listeners.MoneyTransferRecordItemClickListener;
import app.send.listeners.MoneyTransferRecordLoadListener;

@Route(path = "/collect/record")
public class MoneyTransferRecordActivity extends BaseMVPActivity<MoneyTransferRecordPresenter> implements MoneyTransferRecordContract.IView {
    public SwipeRecyclerView recordList;
    public SendRecordListAdapter adapter;
    /**
     * Starts at 1 and is overwritten with the server's curPage on each successful response that
     * carries data.
     */
    public int page;
    /**
     * The shown code only ever sets this to true: on an empty page, on a short page or on a
     * response without data.
     */
    public boolean hasNoMore;


    @Override
    public final int getLayoutId() {
        return LayoutIds.sm_collect_record_list_activity;
    }


    @Override
    public final IBasePresenter createPresenter() {
        return new MoneyTransferRecordPresenter();
    }


    @Override
    public final void initData() {

    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        recordList.showLoading();
        page = 1;
        // The 10 here matches the page-size threshold used in showMoneyTransferRecordList.
        mPresenter.queryMoneyTransferRecordList(new QueryRecordReq(1, 10));
    }

    @Override
    public final void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight));
        recordList = findViewById(ViewIds.collect_record_rv);
        adapter = new SendRecordListAdapter(this);
        adapter.listMode = 3;
        adapter.itemClickListener = new MoneyTransferRecordItemClickListener(this);
        recordList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so the list grows only through load-more.
        recordList.setRefreshEnable(false);
        recordList.setAdapter(adapter);
        DividerDecoration decoration = new DividerDecoration(
                ContextCompat.getColor(this, ColorRes.ppColorDividerLine),
                getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_height),
                getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding),
                getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding)
        );
        // No divider is drawn after the final row.
        decoration.drawLastItem = false;
        recordList.getRecyclerView().addItemDecoration(decoration);
        // The adapter also supplies the sticky headers, and this decoration is added after the
        // divider.
        recordList.getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        recordList.setOnLoadListener(new MoneyTransferRecordLoadListener(this));
    }

    @Override
    public final void showMoneyTransferRecordList(QueryRecordResp resp) {
        showLoadingDialog(false);
        if (resp.isSuccess()) {
            if (resp.data != null) {
                page = resp.data.curPage;
                // An empty list adds nothing but still ends paging.
                if (resp.data.list == null || resp.data.list.isEmpty()) {
                    recordList.finishLoading();
                    recordList.showNoMoreText(getString(StringResources.sm_no_more_text));
                    hasNoMore = true;
                } else if (resp.data.list.size() < 10) {
                    adapter.addData(resp.data.list);
                    recordList.finishLoading();
                    recordList.showNoMoreText(getString(StringResources.sm_no_more_text));
                    hasNoMore = true;
                } else {
                    adapter.addData(resp.data.list);
                    recordList.finishLoading();
                }

            } else {
                // page is not updated here, so it still holds the last page received, or 1 at the
                // start.
                recordList.finishLoading();
                hasNoMore = true;
                if (page ==1) {
                    // The check keeps the empty view from being created again on a repeated empty
                    // first-page response.
                    if (recordList.getEmptyView() == null) {
                        ModelEmptyView emptyView = new ModelEmptyView(this);
                        emptyView.iconIv.setImageResource(DrawableIds.cv_empty_no_transaction_history);
                        emptyView.messageTv.setText(StringResources.sm_no_collect_record_text);
                        recordList.setEmptyView(emptyView);
                    }
                } else {
                    recordList.showNoMoreText(getString(StringResources.sm_no_more_text));
                }

            }
        } else {
            // hasNoMore is left unchanged here, so a failed load does not end paging.
            recordList.finishLoading();
            ToastUtils.showShort(resp.getRespMsg());
        }
    }

    @Override
    public final void showQueryError(String respMsg) {
        recordList.finishLoading();
        ToastUtils.showShort(respMsg);
    }

    @Override
    public final boolean isForceNoNightMode() {
        return false;
    }
}
