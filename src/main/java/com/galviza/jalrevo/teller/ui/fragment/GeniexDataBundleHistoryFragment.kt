/*
 * Shows a paged history list for one category, with a date row inserted before each new day's
 * items. The initial load and pull-to-refresh both go through requestFirstPage, which resets
 * pageIndex to 1, while scrolling to the end raises pageIndex and asks for the next page.
 * observeData handles each result: a first page replaces the adapter's rows, a later page is
 * appended, and curPage against totalPage decides whether load-more stays open or ends. A failure
 * marks load-more as failed and steps pageIndex back so the same page is asked for again.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import itemclick.ItemClickListener
import itemchildclick.ItemChildClickListener

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.ui.adapter.BillerHistoryAdapter
import com.galviza.jalrevo.teller.viewmodel.BillerHistoryViewModel

import app.core.loader.LoadMoreStatusView

import resource.Resource

import resultobserver.observeResult

import viewutil.ViewUtils

class GeniexDataBundleHistoryFragment : BaseMvvmFragment<BillerHistoryViewModel>() {
    /**
     * Views found by getCachedView, keyed by view id; cleared when the view is destroyed so stale
     * views from an old layout are not returned.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private val categoryId by lazy { arguments?.getString("key_history_category_id") ?: "" }
    /**
     * The argument is used only when it is above 0; a missing, zero or negative value falls back
     * to 10, so 20 gives 20 and 0 gives 10.
     */
    private val pageSize by lazy { arguments?.getInt("key_history_page_size").let { if ((it ?: 0) > 0) arguments?.getInt("key_history_page_size") ?: 10 else 10 } }
    private val adapter by lazy {
        return@lazy BillerHistoryAdapter().apply {
            setOnItemClickListener(ItemClickListener(this))
            setOnItemChildClickListener(ItemChildClickListener(this, this@GeniexDataBundleHistoryFragment))
        }
    }
    /**
     * Page counter starting at 1, shared by the load-more listener, requestFirstPage and the
     * failure callback.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.qt_fragment_geniex_data_bundle_history
    }

    override fun initView(): Int {
        super.initView()

        //列表
        (getCachedView(R.id.ry_history) as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@GeniexDataBundleHistoryFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@GeniexDataBundleHistoryFragment.adapter
        }
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        if (context != null) {
            adapter.setEmptyView(ModelEmptyView(activity).apply {
                iconIv.setImageResource(R.drawable.qt_biller_history_empty_default)
                messageTv.setText(R.string.qt_no_history)
                messageTv.setTextColor(context.resources.getColor(R.color.ppColorTextPrimary))
            })
        }
        adapter.loadMoreModule.loadMoreView = LoadMoreStatusView(requireContext())
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Pre-increment: with pageIndex at 1 this asks for page 2, and the field already holds
            // 2 before any response arrives.
            viewModel?.queryHistory(HistoryOrderReq(categoryId, ++pageIndex, pageSize), false)
        }

        //下拉刷新
        (getCachedView(R.id.srl_history) as SwipeRefreshLayout?)
            ?.setOnRefreshListener {
                requestFirstPage()
            }

        return 0
    }

    override fun initData() {
        requestFirstPage()
    }

    private fun requestFirstPage(){
        //请求中
        if (viewModel?.historyLiveData?.value is Resource.Loading<*>){
            return
        }
        pageIndex = 1
        viewModel?.queryHistory(HistoryOrderReq(categoryId, pageIndex, pageSize), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun onDestroyFragment() {
        viewCache.clear()
    }

    override fun observeData() {
        observeResult(this, viewModel?.historyLiveData, this, { isFirstPage, rsp ->
            //隐藏列表的loading
            (getCachedView(R.id.cpi_loading) as CircularProgressIndicator?)?.run {
                if (ViewUtils.isVisible(this)) {
                    ViewUtils.setVisible(this, false)
                }
            }
            //恢复列表
            (getCachedView(R.id.srl_history) as SwipeRefreshLayout?)?.let { ViewUtils.setVisible(it, true) }

            if (rsp.isSuccess) {
                //添加header，刷新或加载更多数据
                if (isFirstPage == true) {
                    // A first page replaces all rows, and buildListItems gets true so date
                    // grouping ignores rows already in the adapter.
                    adapter.setList(buildListItems(this@GeniexDataBundleHistoryFragment, rsp.data, true))
                } else {
                    adapter.addData(buildListItems(this@GeniexDataBundleHistoryFragment, rsp.data, false))
                }
                val data = rsp.data
                // totalPage 0 means an empty result and keeps load-more open. curPage 3 of
                // totalPage 3 ends loading, while curPage 2 of 3 allows another page.
                if (data?.totalPage == 0) {
                    //没有数据
                    adapter.loadMoreModule.loadMoreComplete()
                } else if (data?.curPage == rsp.data?.totalPage) {
                    //最后一页（有数据）
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    //可以加载更多
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            //隐藏下拉刷新的loading
            (getCachedView(R.id.srl_history) as SwipeRefreshLayout?)?.isRefreshing = false
        }, {
            //请求失败
            adapter.loadMoreModule.loadMoreFail()
            // Undoes the increment made for load-more, so a failed page 2 returns the counter to
            // 1. A failed first page leaves it at 1.
            if (pageIndex > 1) {
                pageIndex--
            }

            //隐藏下拉刷新的loading
            (getCachedView(R.id.srl_history) as SwipeRefreshLayout?)?.isRefreshing = false
        }, false)
    }

    /**
     * 最终结构:
     *          日期
     *          item1
     *          item2
     *          item3
     *       隔一天的日期
     *          item1
     *          item2
     * */
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Returns only the new rows. Each item gets itemType 1, and a row with itemType 2 carrying
         * that item's createTime is put before it whenever its day index differs from the previous
         * one. Items without createTime are dropped. For a later page the previous day comes from
         * the adapter's last row, so if that row is day 5 and the new items fall on days 5, 5 and
         * 6, the result is item, item, date row, item.
         */
        fun buildListItems(
            fragment: GeniexDataBundleHistoryFragment,
            list: CommonListResult.CommonList<BillerHistoryItemBean>?, isFirstPage: Boolean
        ): List<BillerHistoryItemBean> {
            val result = mutableListOf<BillerHistoryItemBean>()

            list ?: return result

            val sortItems = list.list ?: return result
            var listDateDayLast = -1

            if (!isFirstPage) {
                fragment.adapter.data.let {
                    if (it.isEmpty()) {
                        return@let
                    }
                    val timeMillis = it.last().createTime
                    // A last row with no createTime is treated as time 0.
                    listDateDayLast = DateUtils.getDayIndex(timeMillis ?: 0L)
                }
            }
            sortItems.forEach { item ->
                val createTime = item.createTime ?: return@forEach
                val dayThis = DateUtils.getDayIndex(createTime)
                if (dayThis != listDateDayLast) {
                    result.add(
                        BillerHistoryItemBean(createTime = item.createTime, itemType = 2))
                    listDateDayLast = dayThis
                }
                item.itemType = 1
                result.add(item)
            }
            return result
        }
    }

    /**
     * 根据id获取view
     * */
    fun getCachedView(vId: Int): View? {
        // A lookup that finds nothing leaves null in the cache and is retried on the next call.
        // With no view, only a cached entry can be returned.
        if (viewCache[vId] == null && view != null) {
            viewCache[vId] = view?.findViewById(vId)
        }
        return viewCache[vId]
    }
}
