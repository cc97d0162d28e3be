/*
 * Shows a paged, day-grouped history of recharge-to-cash records in a pull-to-refresh list.
 * loadFirstPage and the load-more listener both ask the view model for a page, and they share
 * pageNum as the page being fetched. The observer set in processLogic then reads pageNum to decide
 * whether the result replaces the list or is appended to it. buildHistoryItems turns each page
 * into adapter rows with date headers, continuing the last shown day when appending. setupView
 * installs the adapter and the listeners that start every request after the first.
 */
package com.galviza.jalrevo.r2c.ui.activity

import android.os.Bundle
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.airtime.bean.R2CHistoryItemListBean
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.r2c.ui.adapter.Recharge2CashHistoryAdapter
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashResultViewModel
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.databinding.QtAirtimeShareRecordBinding
import app.core.loader.LoadMoreStatusView
import app.resources2.StringResources
import app.theme.ColorRes2
import com.galviza.jalrevo.core.util.DateUtils

class Recharge2CashRecordActivity :
    BaseMvvmVBActivity<Recharge2CashResultViewModel, QtAirtimeShareRecordBinding>() {

    /**
     * Page currently being requested, counted from 1; it is reset to 1 on refresh, raised before
     * each load-more request and lowered again if that request fails.
     */
    var pageNum = 1
    /**
     * Rows asked for per request; a page shorter than this marks the end of the list.
     */
    val pageSize = 15
    val adapter by lazy { Recharge2CashHistoryAdapter() }
    override fun initData() {
        loadFirstPage()
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    override fun inflateBinding(): QtAirtimeShareRecordBinding {
        return QtAirtimeShareRecordBinding.inflate(layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        CommonHelpers.observeLiveData(
            this,
            viewModel.resultError,
            this,
            {
                // pull to refresh or load more success
                val page = (it as? CommonListResult<R2CHistoryItemListBean>)?.data
                // Header continuation only matters when appending, so the result counts as a
                // refresh exactly when pageNum is 1.
                val items = buildHistoryItems(page, pageNum == 1)
                if (pageNum == 1) {
                    binding?.srlHistory?.isRefreshing = false
                    adapter.setList(items)
                } else {
                    adapter.addData(items)
                }
                // A missing page counts as zero records, so it also ends loading; for example 15
                // records means there may be more, while 14 means the end.
                if ((page?.list?.size ?: 0) < pageSize) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            },
            {
                // pull to refresh or load more error
                if (pageNum == 1) {
                    binding?.srlHistory?.isRefreshing = false
                } else {
                    // Roll back the increment from the load-more listener so the next retry asks
                    // for the same page.
                    pageNum--
                    adapter.loadMoreModule.loadMoreFail()
                }
            },
            false,
            null,
            224
        )
    }

    /**
     * Turns a page of history records into adapter items, inserting a header item
     * (itemType 2) wherever the date group changes. Record items get itemType 1.
     */
    fun buildHistoryItems(
        list: CommonListResult.CommonList<R2CHistoryItemListBean>?,
        isRefresh: Boolean
    ): ArrayList<R2CHistoryItemListBean> {
        val items = ArrayList<R2CHistoryItemListBean>()
        val beans = list?.list
        if (beans != null) {
            // continue the grouping of the items already shown when loading more
            var lastGroupKey = if (!isRefresh && !adapter.data.isNullOrEmpty()) {
                DateUtils.getDayKey(adapter.data.last().createTime)
            } else {
                -1
            }
            for (bean in beans) {
                val groupKey = DateUtils.getDayKey(bean.createTime)
                if (groupKey != lastGroupKey) {
                    // Header rows are fresh beans that carry only the date of the group they open.
                    val header = R2CHistoryItemListBean()
                    header.createTime = bean.createTime
                    header.itemType = 2
                    items.add(header)
                    lastGroupKey = groupKey
                }
                bean.itemType = 1
                items.add(bean)
            }
        }
        return items
    }

    override fun setupView() {
        super.setupView()
        binding?.ryHistory?.layoutManager = LinearLayoutManager(this)
        binding?.ryHistory?.adapter = adapter
        // Load-more is wired here: its listener advances pageNum, then asks the view model for
        // that page.
        adapter.loadMoreModule.isEnableLoadMore = true
        val emptyView = ModelEmptyView(this)
        emptyView.iconIv.setImageResource(DrawableIds.cv_empty_no_transaction_history)
        emptyView.messageTv.setText(StringResources.qt_no_history)
        emptyView.messageTv.setTextColor(emptyView.context.resources.getColor(ColorRes2.ppColorTextPrimary))
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.loadMoreView = LoadMoreStatusView(this)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            viewModel?.getShareRecordList(HistoryOrderReq(pageNum, pageSize))
        }

        binding?.srlHistory?.setOnRefreshListener {
            loadFirstPage()
        }
    }

    /**
     * Refresh data from the first page.
     */
    fun loadFirstPage() {
        // While a request is still marked as loading, a new first-page request is refused, so a
        // refresh cannot overlap a call in flight.
        if (viewModel?.resultError?.value == LoadingState) {
            return
        }
        pageNum = 1
        viewModel?.getShareRecordList(HistoryOrderReq(pageNum, pageSize))
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

}
