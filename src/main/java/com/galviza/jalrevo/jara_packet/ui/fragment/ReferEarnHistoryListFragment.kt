/*
 * Sets up a vertical refer-and-earn history list inside the SwipeRecyclerView that is this
 * fragment's root view. Pull-to-refresh is off and load-more is on, with a footer view and row
 * dividers. initView reads the type argument, gives the adapter an empty item list, and hands this
 * fragment to a HistoryLoadListener. It then calls refreshList, which clears the adapter's items
 * on page 1 and always notifies the adapter.
 */
package com.galviza.jalrevo.jara_packet.ui.fragment

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnHistoryRVAdapter
import com.galviza.jalrevo.jara_packet.ui.model.ReferEarnFooterView

import listeners.HistoryLoadListener
import resources.ColorRes2
import app.resources11.LayoutRes

class ReferEarnHistoryListFragment : BaseFragment() {
    /**
     * Null when the root view is not a SwipeRecyclerView, and then every ?. setup call below is
     * skipped.
     */
    val swipeView: SwipeRecyclerView? by lazy { view as? SwipeRecyclerView }
    var adapter: ReferEarnHistoryRVAdapter? = null
    var pageIndex = 1
    var extraType: Int = 1

    fun getPageType(): Int {
        return 0
    }

    override fun getLayoutId() = LayoutRes.jp_fragment_rv

    override fun loadData() {

    }

    override fun initView(): Int {
        // With no arguments at all the type is 1, but a Bundle without the key gives 0 from
        // getInt.
        extraType = arguments?.getInt("extra_data") ?: 1
        swipeView?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = ReferEarnHistoryRVAdapter().apply {
            context = requireContext()
            items = ArrayList<Any?>()
        }
        swipeView?.adapter = adapter
        swipeView?.setRefreshEnable(false)
        swipeView?.setFooterView(ReferEarnFooterView(requireContext()))
        val dp1 = resources.getDimensionPixelOffset(DimenResources.dp1)
        val dp19 = resources.getDimensionPixelOffset(DimenResources.dp19)
        val colorDivider = ContextCompat.getColor(requireContext(), ColorRes2.jp_invite_divider_line)
        val divider = DividerDecoration(
            colorDivider,
            dp1, dp19.toInt(), dp19.toInt()
        ).apply {
            drawLastItem = false
        }
        swipeView?.recyclerView?.addItemDecoration(divider)
        swipeView?.setLoadMoreEnable(true)
        swipeView?.setOnLoadListener(
            HistoryLoadListener(
                this
            )
        )
        // The list is filled here because loadData does nothing.
        refreshList()
        return 0
    }

    fun refreshList() {
        // Builds 31 empty strings (0..30 inclusive) in a local list that is not passed to the
        // adapter.
        val list = ArrayList<String>()
        for (i in 0..30) {
            list.add("")
        }
        // Page 1 replaces the adapter's items rather than appending to them.
        if (pageIndex == 1) {
            this.adapter?.items?.clear()
        }
        this.adapter?.notifyDataSetChanged()
    }

    companion object {
        const val TYPE_ALL = 0
    }
}
