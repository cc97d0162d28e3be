/*
 * Shows a paged list of money transfer records, either sent records or received records, chosen by
 * an integer extra on the launching intent. setupView builds the list with dividers, sticky
 * headers and a load-more listener, and processLogic then asks the presenter for page 1. The
 * presenter replies through showSendRecordList or showCollectRecordList, which append the page to
 * the adapter and store currentPage and totalPage. The load-more listener reads those two fields
 * to decide whether to request currentPage + 1 or to show the no-more text. processLogic depends
 * on recordListView and transferType, which are set in setupView.
 */
package com.galviza.jalrevo.send_money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.model.ModelTitleBar;
import com.galviza.jalrevo.send_money.adapter.SendRecordListAdapter;
import com.galviza.jalrevo.send_money.bean.QueryRecordReq;
import com.galviza.jalrevo.send_money.bean.QueryRecordResp;
import com.galviza.jalrevo.send_money.contract.SendCollectRecordContract;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources8.ColorIds;
import app.resources8.DimenIds;
import app.resources8.DrawableIds;
import app.resources8.ViewIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;

import listener.BackClickListener;

import sendmoneypresenter.SendCollectRecordPresenter;

/**
 * 发送/收款（转账）记录列表页面
 */
@Route(path = "/send/record")
@Deprecated
public class SendCollectMoneyRecordActivity extends
        BaseMVPActivity<SendCollectRecordPresenter> implements SendCollectRecordContract.IView {


    /**
     * Page size sent with every request, both on the first load and on each load-more.
     */
    public static final int PAGE_SIZE_DEFAULT = 10;
    /**
     * Number of the first page requested, and also the page on which an empty or rejected response
     * shows the empty view.
     */
    public static final int CURRENT_PAGE_DEFAULT = 1;
    /**
     * Last page number accepted from a successful response, preset to 1 before the first request;
     * load-more asks for this value plus one.
     */
    public int currentPage;
    /**
     * Stays 0 until the first accepted response, so before that, currentPage 1 >= totalPage 0
     * makes onLoadMore show the no-more text instead of requesting.
     */
    public int totalPage;
    public ModelTitleBar titleBar;
    public SwipeRecyclerView recordListView;
    public SendRecordListAdapter recordAdapter;

    // 1 为转出记录，其他为收款记录
    public int transferType;

    /**
     * Puts 1 under the TRANSFER_TYPE key, which setupView reads as sent-records mode.
     */
    public static void startActivityFromSend(Context context) {
        Intent intent = new Intent(context, SendCollectMoneyRecordActivity.class);
        intent.putExtra(TransferMoneyActivity.TRANSFER_TYPE, 1);
        context.startActivity(intent);
    }

    /**
     * Puts 2; any value other than 1 selects received-records mode in setupView and in both
     * request paths.
     */
    public static void startActivityFromCollect(Context context) {
        Intent intent = new Intent(context, SendCollectMoneyRecordActivity.class);
        intent.putExtra(TransferMoneyActivity.TRANSFER_TYPE, 2);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_collect_record_list_activity;
    }

    @Override
    public void setupView() {
        recordListView = (SwipeRecyclerView) findViewById(ViewIds.collect_record_rv);
        titleBar = (ModelTitleBar) findViewById(ViewIds.title_bar);

        findViewById(ViewIds.back_bt).setOnClickListener(new BackClickListener(this));

        titleBar.mTitleTv.setText(StringIds.sm_send_record_label);

        // Defaults to 1, sent records, when the extra is absent, and is read before the adapter is
        // built because the adapter receives it.
        transferType = getIntent().getIntExtra(TransferMoneyActivity.TRANSFER_TYPE, 1);
        recordAdapter = new SendRecordListAdapter(this, transferType);
        // A tap opens the detail page with the record's order id and the same transferType, so the
        // detail page matches the list's direction.
        recordAdapter.itemClickListener = (viewRoot, data, holder) -> {
            QueryRecordResp.Record record = data;
            TradeRecordDetailActivity.startActivity(SendCollectMoneyRecordActivity.this,
                    record.orderId,
                    transferType);
        };

        recordListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so the empty onRefresh below is never the data path; pages only
        // grow through load-more.
        recordListView.setRefreshEnable(false);
        recordListView.setAdapter(recordAdapter);
        DividerDecoration divider = new DividerDecoration(
                ContextCompat.getColor(this, ColorIds.sm_list_divider_color),
                getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_height),
                getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding),
                getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding)
        );
        divider.drawHeaderFooter = false;
        recordListView.getRecyclerView().addItemDecoration(divider);

        // The sticky header decoration takes the adapter, which therefore has to provide the
        // header ids and header views for the rows.
        recordListView.getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(recordAdapter));

        recordListView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: after a response with curPage 3 and totalPage 3, the next scroll to the
                // end stops here and sends no request.
                if (currentPage >= totalPage) {
                    recordListView.stopLoadingMore();
                    recordListView.onNoMore(getString(StringIds.sm_no_more_text));
                    return;
                }
                // Shows the loading footer before the request, and each response callback stops it
                // again.
                recordListView.onLoadingMore();
                if (transferType == 1) {
                    // currentPage is not advanced here but only when a response is accepted, so a
                    // failed request leaves it unchanged and the next load-more asks for the same
                    // page again.
                    mPresenter.querySendRecordList(new QueryRecordReq(currentPage + 1, PAGE_SIZE_DEFAULT));
                } else {
                    mPresenter.queryCollectRecordList(new QueryRecordReq(currentPage + 1, PAGE_SIZE_DEFAULT));
                }
            }
        });
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // The loading indicator and currentPage are set before the first request, so the
        // empty-view check in the callbacks compares against page 1.
        recordListView.onLoadingMore();
        currentPage = CURRENT_PAGE_DEFAULT;
        if (transferType == 1) {
            mPresenter.querySendRecordList(new QueryRecordReq(CURRENT_PAGE_DEFAULT,
                    PAGE_SIZE_DEFAULT));
        } else {
            mPresenter.queryCollectRecordList(new QueryRecordReq(CURRENT_PAGE_DEFAULT,
                    PAGE_SIZE_DEFAULT));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public SendCollectRecordPresenter bindPresenter() {
        return new SendCollectRecordPresenter();
    }

    @Override
    public void showSendRecordList(QueryRecordResp response) {
        // Hides the loading dialog whatever the outcome of the response.
        showLoadingDialog(false);
        if (response.isSuccess()) {
            QueryRecordResp.Data pageData = response.data;
            // A page is accepted only when data is present and curPage is not past totalPage.
            // Example: curPage 2, totalPage 5 appends and leaves load-more open; curPage 5,
            // totalPage 5 appends and shows the no-more text.
            if (pageData != null && pageData.curPage <= pageData.totalPage) {
                currentPage = pageData.curPage;
                totalPage = pageData.totalPage;
                if (currentPage == totalPage) {
                    recordAdapter.addData(pageData.list);
                    recordListView.stopLoadingMore();
                    recordListView.onNoMore(getString(StringIds.sm_no_more_text));
                } else if (currentPage < totalPage) {
                    recordAdapter.addData(pageData.list);
                    recordListView.stopLoadingMore();
                }
            } else {
                recordListView.stopLoadingMore();
                //首页没有数据时显示空视图
                if (currentPage == CURRENT_PAGE_DEFAULT) {
                    View noDataView =
                            LayoutInflater.from(SendCollectMoneyRecordActivity.this).inflate(LayoutIds.sm_empty_view_layout, null);
                    TextView textView = noDataView.findViewById(ViewIds.empty_tv);
                    // Places the no-record icon above the empty-view text.
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.sm_no_send_record_icon, 0, 0);
                    textView.setText(StringIds.sm_no_send_record_text);
                    recordListView.setEmptyView(noDataView);
                }
            }
        } else {
            // On a failed response the server's message is shown as a toast, and both page fields
            // keep their old values.
            recordListView.stopLoadingMore();
            ToastUtils.showShort(response.getRespMsg());
        }
    }

    /**
     * Mirrors showSendRecordList step for step; the only difference is the string used for the
     * empty-view text.
     */
    @Override
    public void showCollectRecordList(QueryRecordResp response) {
        showLoadingDialog(false);
        if (response.isSuccess()) {
            QueryRecordResp.Data pageData = response.data;
            if (pageData != null && pageData.curPage <= pageData.totalPage) {
                currentPage = pageData.curPage;
                totalPage = pageData.totalPage;
                if (currentPage == totalPage) {
                    recordAdapter.addData(pageData.list);
                    recordListView.stopLoadingMore();
                    recordListView.onNoMore(getString(StringIds.sm_no_more_text));
                } else if (currentPage < totalPage) {
                    recordAdapter.addData(pageData.list);
                    recordListView.stopLoadingMore();
                }
            } else {
                recordListView.stopLoadingMore();
                //首页没有数据时显示空视图
                if (currentPage == CURRENT_PAGE_DEFAULT) {
                    View noDataView =
                            LayoutInflater.from(SendCollectMoneyRecordActivity.this).inflate(LayoutIds.sm_empty_view_layout, null);
                    TextView textView = noDataView.findViewById(ViewIds.empty_tv);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.sm_no_send_record_icon, 0, 0);
                    textView.setText(StringIds.sm_no_collect_record_text);
                    recordListView.setEmptyView(noDataView);
                }
            }
        } else {
            recordListView.stopLoadingMore();
            ToastUtils.showShort(response.getRespMsg());
        }
    }

    /**
     * Called when the query itself fails. Like a failed response, it stops the loading footer and
     * shows a toast, and it does not change the page fields.
     */
    @Override
    public void showQueryError(String message) {
        recordListView.stopLoadingMore();
        ToastUtils.showShort(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
