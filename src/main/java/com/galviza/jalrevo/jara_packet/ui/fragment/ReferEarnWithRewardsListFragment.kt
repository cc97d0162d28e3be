/*
 * Shows a vertical refer-and-earn rewards list inside the SwipeRecyclerView root view. Refresh is
 * off and load-more is on, with an empty view carrying its own message and background, plus a
 * footer and row dividers. loadRewards sends the stored extra_data string to
 * queryReferEarnRewards. The request runs on the IO scheduler, and its result is delivered on the
 * main thread to a ResultObserver holding this fragment. A RewardsLoadListener also receives the
 * fragment for later loads.
 */
package com.galviza.jalrevo.jara_packet.ui.fragment

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRewardsResp
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnRewardsRVAdapter
import com.galviza.jalrevo.jara_packet.ui.model.ReferEarnFooterView


import jara.JaraPacketHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import listeners.RewardsLoadListener
import app.merchant.handlers.ResultObserver
import resources.ColorRes2
import app.resources11.DrawableRes2
import app.resources11.LayoutRes
import app.resources11.StringRes2

class ReferEarnWithRewardsListFragment : BaseFragment() {
    val swipeView: SwipeRecyclerView? by lazy { view as? SwipeRecyclerView }
    var adapter: ReferEarnRewardsRVAdapter? = null
    var pageIndex = 1
    var extraData = ""

    fun getPageType(): Int {
        return 0
    }

    override fun getLayoutId() = LayoutRes.jp_fragment_rv

    /**
     * Loads once initial data is requested, after initView has read extraData.
     */
    override fun loadData() {
        loadRewards()
    }

    override fun initView(): Int {
        // getString with a default gives "" for a missing key, and ?: covers missing arguments, so
        // extraData is never null.
        extraData = arguments?.getString("extra_data", "") ?: ""
        swipeView?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = ReferEarnRewardsRVAdapter().apply {
            items = ArrayList<ReferEarnRewardsResp?>()
            context = requireContext()
        }
        swipeView?.adapter = adapter
        swipeView?.setRefreshEnable(false)
        // run returns the trailing this, so emptyView is the configured ModelEmptyView itself, not
        // the result of setBackgroundResource.
        val emptyView = ModelEmptyView(context).run {
            messageTv.setText(StringRes2.jp_history_invite_friends1)
            setBackgroundResource(DrawableRes2.jp_refer_earn_bg)
            this
        }
        swipeView?.setEmptyView(emptyView)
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
        swipeView?.setOnLoadListener(RewardsLoadListener(this))
        return 0
    }


    fun loadRewards() {

        // Empty extra data means no request is made, and the adapter keeps the empty list it got
        // in initView.
        if (extraData.isEmpty()) return
        (JaraPacketHolder.client.service as JaraPacketApiService).queryReferEarnRewards(extraData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


            .subscribe(ResultObserver(this, 6))

    }

    companion object
}
