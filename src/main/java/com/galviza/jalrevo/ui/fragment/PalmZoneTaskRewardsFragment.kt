/*
 * Shows a paged list of reward records in a swipe list that supports refresh and load-more.
 * initView builds the adapter around the shared rewardsList and wires the load listener and an
 * empty view. initData observes the view model's commonListLiveData through a ResultHandler that
 * receives this fragment, then fires the first query. Other code reaches the list, the page
 * counter and the swipe view through the public members here.
 */
package com.galviza.jalrevo.ui.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.ui.ResultHandler
import app.home.ui.PalmZoneTaskRewardsLoadListener
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTaskRewardsRecord as CommonRecordListItem
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.EmptyView
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.ui.adapter.rewards.PalmZoneTaskRewardsAdapter
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel
import app.resources12.LayoutIds
import app.resources12.ViewIds

class PalmZoneTaskRewardsFragment : BaseMvvmFragment<PalmZoneViewModel>() {

    /**
     * by lazy caches its first result, so if rootView is still null on first access, swipeView
     * stays null for the life of this fragment.
     */
    private val swipeView by lazy {
        rootView?.findViewById<SwipeRecyclerView>(ViewIds.common_list_recyclerview)
    }
    /**
     * Created in initView and null before that, so anything reading it earlier gets null.
     */
    var adapter: PalmZoneTaskRewardsAdapter? = null

    /**
     * This same list is handed to the adapter as its records in initView.
     */
    val rewardsList by lazy {
        mutableListOf<CommonRecordListItem>()
    }

    @JvmField var rewardsPage = 0

    override fun getLayoutId(): Int {
        return LayoutIds.main_fragment_jalrevo_zone_reward
    }

    override fun initView(): Int {
        adapter = PalmZoneTaskRewardsAdapter().apply {
            context = requireContext()
            records = rewardsList
        }
        // Every setup call goes through swipeView?., so if the view was not found the whole list
        // setup is skipped silently, with no error.
        swipeView?.getRecyclerView()?.layoutManager = LinearLayoutManager(requireContext())
        swipeView?.setRefreshEnable(true)
        swipeView?.setLoadMoreEnable(true)
        swipeView?.setAdapter(adapter)
        // The listener receives this fragment, which gives it access to the public list, page
        // counter and swipe view accessor.
        swipeView?.setOnLoadListener(PalmZoneTaskRewardsLoadListener(this))
        swipeView?.setEmptyView(
            EmptyView(requireContext()).apply {
                setTips("No History\n\n")
                setIcon(DrawableIds.cv_empty_no_giveaways)
            }
        )
        return 0
    }

    override fun initData() {
        // Observing with the fragment as owner means updates arrive only while it is at least
        // started, and the observer is removed on destroy.
        viewModel?.commonListLiveData?.observe(this, Observer(ResultHandler(3, this, this)))
        // A request built with no arguments loads the initial data as soon as the fragment sets up
        // its data.
        viewModel?.queryCommonList(CommonListReq())
    }

    fun getSwipeRecyclerView(): SwipeRecyclerView? {
        return swipeView
    }

    companion object {
        fun newInstance() = PalmZoneTaskRewardsFragment()
    }
}
