/*
 * Base for paged biller-history lists whose subclasses supply only the adapter. The biller type
 * and page size come from the fragment arguments. `setupViewModel` wires the recycler, empty view,
 * load-more footer and pull-to-refresh. `requestHistory` starts a first-page load into the view
 * model's history LiveData. `addDateHeaders` turns a fetched page into display rows, inserting a
 * month title row wherever the month changes, and continues from the last row already shown when
 * appending.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callback.CallbackDispatcher
import app.callback.DispatchFunction
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.config.BusinessConst
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.config.BillerConst
import com.galviza.jalrevo.teller.databinding.QtFragmentBaseBillerHistoryBinding
import com.galviza.jalrevo.teller.viewmodel.BillerHistoryViewModel
import app.util.CommonUtils
import app.billpayment.home.BillerHistoryListener
import app.core.loader.LoadMoreStatusView
import teller.flow.BillerHistoryFetcher

abstract class BaseBillerHistoryFragment<VM : BillerHistoryViewModel> : BaseMvvmVBFragment<VM, QtFragmentBaseBillerHistoryBinding>() {

    /**
     * An empty string stands in when arguments or the key are missing. The JVM name keeps this
     * getter from clashing with `getBizType()`.
     */
    @get:JvmName("getBizTypeProperty") private val bizType by lazy {
        arguments?.getString(BusinessConst.Def.BILLER_TYPE) ?: ""
    }
    /**
     * Falls back to `DEFAULT_VALUE`, so a missing argument requests pages of size 0.
     */
    val pageSize by lazy {
        this.arguments?.getInt(BillerConst.PAGE_SIZE, DEFAULT_VALUE) ?: DEFAULT_VALUE
    }
    /**
     * Reset to 1 by every `requestHistory`.
     */
    var pageIndex = 1

    override fun getLayoutId(): Int {
        requestHistory()
        return 0
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initData() {
        androidx.camera.core.impl.utils.executor.CommonHelpers.observeLiveData(
            this, viewModel?.history, this,
            CallbackDispatcher(this, 10),
            DispatchFunction(this, 17),
            false, null, 224
        )
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        binding?.ryHistory?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.ryHistory?.adapter = getAdapter()
        // Lets the end-of-list footer take clicks.
        getAdapter().loadMoreModule.enableLoadMoreEndClick = true
        // The empty view needs a context, so it is only added while attached.
        if (context != null) {
            with(getAdapter()){
                val view = ModelEmptyView(activity)
                view.iconIv.setImageResource(com.galviza.jalrevo.custom_view.R.drawable.cv_empty_no_data)
                view.messageTv.setText(R.string.qt_no_history)
                view.messageTv.setTextColor(view.context.resources.getColor(R.color.ppColorTextPrimary))
                setEmptyView(view)
            }
        }
        getAdapter().loadMoreModule.loadMoreView = LoadMoreStatusView(requireContext())
        // One listener class serves both load-more and pull-to-refresh.
        getAdapter().loadMoreModule.setOnLoadMoreListener(BillerHistoryListener(this))
        binding?.srlHistory?.setOnRefreshListener(BillerHistoryListener(this))
        return DEFAULT_VALUE
    }

    /**
     * Binds by hand, looking up the three children in order. `missingId` always holds the id of
     * the lookup in progress, so if `ry_history` is absent the exception names `ry_history`. The
     * root view is cast to `LinearLayout`.
     */
    final override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): QtFragmentBaseBillerHistoryBinding {
        val view = inflater.inflate(R.layout.qt_fragment_base_biller_history, group, false)
        var missingId = R.id.cpi_loading
        val cpiLoading = ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId)
        if (cpiLoading != null) {
            missingId = R.id.ry_history
            val ryHistory = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (ryHistory != null) {
                missingId = R.id.srl_history
                val srlHistory = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                if (srlHistory != null) {
                    return QtFragmentBaseBillerHistoryBinding(view as LinearLayout, cpiLoading, srlHistory, ryHistory)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun getBizType(): String = bizType

    abstract fun getAdapter(): BaseProviderMultiAdapter<BillerHistoryItemBean>

    /**
     * Returns an empty list when the page or its list is null.
     */
    fun addDateHeaders(list: CommonListResult.CommonList<BillerHistoryItemBean>?, isRefresh: Boolean): ArrayList<BillerHistoryItemBean> {
        val bottomViewList = arrayListOf<BillerHistoryItemBean>()
        list?.list?.let { itemList ->
            var preMonthIndex = -1
            // On refresh the month tracking starts fresh, so the first item always gets a title
            // row.
            if (!isRefresh) {
                // A last shown row with no time counts as time 0.
                getAdapter().data.let { adapterData ->
                    if (adapterData.isNotEmpty()) {
                        // continue from the month of the last item already shown
                        preMonthIndex = CommonUtils.getMonthIndex(adapterData.last().createTime ?: 0L)
                    }
                }
            }
            itemList.forEach {
                // Items with no `createTime` are left out of the result altogether.
                it.createTime?.let { dateTime ->
                    val monthIndex = CommonUtils.getMonthIndex(dateTime)
                    // Example: last shown row in month M, page items in M, M, M+1 yields item,
                    // item, title(M+1), item.
                    if (monthIndex != preMonthIndex) {
                        // item type 2 is the month title row
                        bottomViewList.add(
                            BillerHistoryItemBean(
                                itemType = 2,
                                createTime = it.createTime
                            )
                        )
                        preMonthIndex = monthIndex
                    }
                    // item type 1 is a history row
                    it.itemType = 1
                    // The incoming item itself is relabelled and added, so the page's objects are
                    // changed in place.
                    bottomViewList.add(it)
                }
            }
        }
        return bottomViewList
    }

    fun requestHistory() {
        // A load already in progress is not started twice.
        if (viewModel?.history?.value == LoadingState) {
            return
        }
        // Always fetches the first page; paging onward uses `pageIndex` elsewhere.
        pageIndex = 1
        // Without a view model nothing is requested.
        viewModel?.let { historyViewModel ->
            val req = HistoryOrderReq(
                getBizType(),
                pageIndex,
                pageSize
            )
            val liveData = historyViewModel.history
            // Flags the LiveData to show loading before the fetch of a `BillerHistoryFetcher` for
            // this request starts.
            liveData.showLoading = true
            com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(historyViewModel, { BillerHistoryFetcher(req)() }, liveData, 0L)
        }
    }
}
