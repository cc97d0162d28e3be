/*
 * Shows schedule-transfer orders in a swipe-to-refresh list whose header holds a second list for
 * running orders. setupViewModel runs ARouter injection, then wires adapters, listeners, the empty
 * views and the header. initView subscribes to verifyData and detailData, and initData starts the
 * first load through the same refresh listener used for pulls. Each later onResume resets
 * pageIndex and requests page 1 into detailData. The listener, observer and provider objects are
 * each given this fragment, and its paging and expansion state lives in public fields.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import app.sendmoney.recipient.QueryScheduleTransferList
import app.lazy.LazyFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ProviderFactory
import app.core.loader.LoadMoreStatusView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.sendmoney.ui.ScheduleTransferClickListener
import app.sendmoney.ui.ScheduleTransferHomeListener
import androidx.lifecycle.Observer
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferOrderResp
import app.sendmoney.ui.ScheduleTransferHomeResultObserver
import app.sendmoney.ui.ScheduleTransferViewProvider
import app.theme.ColorRes2 as ColorRes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferHomeAdapter
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferViewModel
import app.account.login.DispatchLambda
import icons.jalrevo.IconResources

class ScheduleTransferHomeFragment : BaseMvvmFragment<ScheduleTransferViewModel>() {
    override fun getLayoutId4(): Int {
        return LayoutIds.sm_fragment_schedule_transfer_home
    }

    override fun initView(): Int {
        // Observers are registered here and the layout id is supplied by getLayoutId4, so this
        // returns 0. The index tells the shared observer class which result it handles.
        mViewModel?.verifyData?.observe(this, Observer<Any?>(ScheduleTransferHomeResultObserver(this, 0)))
        mViewModel?.detailData?.observe(this, Observer<Any?>(ScheduleTransferHomeResultObserver(this, 1)))
        return 0
    }

    /**
     * Turning the spinner on and then calling the swipe listener's onRefresh makes the first load
     * take the same path as a manual pull.
     */
    override fun initData() {
        getSwipeRefreshLayout()?.also {
            it.isRefreshing = true
            ScheduleTransferHomeListener(this, 1).onRefresh()
        }
    }


    companion object {
        /**
         * The "extra_flag" key must match the key the injector reads, or extraFlag silently keeps
         * its default.
         */
        fun newInstance(extraFlag: Int) = ScheduleTransferHomeFragment().apply {
            arguments = Bundle().apply { putInt("extra_flag", extraFlag) }
        }
    }

    /**
     * Each lazy resolves a view through a provider given this fragment and an index. Callers cast
     * the values to TextView, RecyclerView and PpSwipeRefreshLayout respectively.
     */
    val headerActionLazy = LazyFactory.create(ScheduleTransferViewProvider(this, 0))
    val recyclerViewLazy = LazyFactory.create(ScheduleTransferViewProvider(this, 1))
    val swipeRefreshLazy = LazyFactory.create(ScheduleTransferViewProvider(this, 2))



    /**
     * Default 0 is the fallback that injection passes to getInt when the argument is missing.
     */
    @JvmField
    @Autowired(name = "extra_flag")
    var extraFlag: Int? = 0

    /**
     * Paging cursor for the main list. onResume resets it to 1 together with its page-1 request.
     */
    var pageIndex = 1


    /**
     * Cached orders for the main list. refreshList hands them to the adapter only while expanded.
     */
    var list: List<ScheduleTransferOrderResp>? = null
    /**
     * Picks both what refreshList shows (list or an empty list) and which arrow it draws.
     */
    @JvmField
    var expanded: Boolean = false

    /**
     * True until the first running-list result: that automatic load expands the main list when
     * nothing is running but orders are scheduled.
     */
    var autoRefresh: Boolean = true

    /**
     * Header views are looked up in setupViewModel and stay null until it has run.
     */
    var activeBookingView: TextView? = null
    var runningRecyclerView: RecyclerView? = null

    var completedBookingView: TextView? = null

    var titleGroup: Group? = null

    var emptyView: View? = null

    /**
     * The first resume follows initData's load, so reloading then would request the same data
     * twice.
     */
    var isFirstResume = true

    var isFirstLoad = true

    /**
     * Injection comes first so extraFlag is set before anything reads it. super.setupViewModel
     * runs last, after all views and adapters are wired.
     */
    override fun setupViewModel(): Int {
        ARouter.getInstance().inject(this)
        getSwipeRefreshLayout()?.setOnRefreshListener(ScheduleTransferHomeListener(this, 1))
        getSwipeRefreshLayout()?.setColorSchemeResources(ColorRes.ppColorPrimary)
        // init rv
        (recyclerViewLazy.value as RecyclerView?)?.run {
            adapter = getScheduleAdapter()
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Inflated without a parent and given to the main adapter, which shows it when it has no
        // items.
        emptyView = layoutInflater.inflate(LayoutIds.sm_layout_schedule_transfer_home_empty, null)
        emptyView?.let {
            getScheduleAdapter().setEmptyView(it)
        }


        getScheduleAdapter().setOnItemClickListener(ScheduleTransferHomeListener(this,2))
        getScheduleAdapter()
            .loadMoreModule.setOnLoadMoreListener(ScheduleTransferHomeListener(this, 3))
        getScheduleAdapter().loadMoreModule.loadMoreView = LoadMoreStatusView(requireContext())
        // Load-more does not fire when the first page does not fill the screen.
        getScheduleAdapter().loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        val headerView = layoutInflater.inflate(LayoutIds.sm_layout_schedule_transfer_home_header, null)

        // 封装header里的view
        activeBookingView = headerView.findViewById(ViewIds.tvActiveBooking)
        // The running-orders list lives inside the header, so it scrolls with the main list.
        runningRecyclerView = headerView.findViewById(ViewIds.rvScheduleTransferRunning)

        completedBookingView = headerView.findViewById(ViewIds.tvCompletedBooking)

        titleGroup = headerView.findViewById(ViewIds.groupTitle)

        completedBookingView?.setOnClickListener(ScheduleTransferClickListener(this, 0))


        // init header rv
        runningRecyclerView?.run {
            adapter = getRunningAdapter()
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The running list's empty state is built in code: a full-width 129dp-tall box with
        // centered 14dp text.
        val runningEmptyView = TextView(requireContext())
        runningEmptyView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getDp(129)
        )
        runningEmptyView.setTextColor(ColorRes.ppColorTextAssist.colorInt(requireContext()))
        runningEmptyView.background = ContextCompat.getDrawable(requireContext(), DrawableIds.cv_shape_rect_corner_12_bg_white)
        runningEmptyView.gravity = Gravity.CENTER
        runningEmptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        runningEmptyView.text = "No record for now"

        getRunningAdapter().setEmptyView(runningEmptyView)
        // The running list gets no paging and shows only what is set on its adapter.
        getRunningAdapter().loadMoreModule.isEnableLoadMore = false

        getRunningAdapter().setOnItemClickListener(ScheduleTransferHomeListener(this, 0))

        // set header
        getScheduleAdapter().setHeaderView(headerView)
        // Keeps the header visible while the main list is empty. Collapsing then still leaves the
        // running list and the toggle reachable.
        getScheduleAdapter().headerWithEmptyEnable = true

        (headerActionLazy.value as TextView?)?.apply {
            this.setOnClickListener(ScheduleTransferClickListener(this@ScheduleTransferHomeFragment, 1))
        }

        super.setupViewModel()
        return 0
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume){
            isFirstResume = false
        }else {
            //非第一次进入时刷新页面
            pageIndex = 1
            mViewModel?.let {
                // Results arrive through detailData, which initView's observer with index 1
                // handles.
                AppToolkit.runRequest(it, QueryScheduleTransferList(1, null), it.detailData, 0L, false, false, 28)
            }
        }
    }

    /**
     * When collapsed, an empty list makes the adapter show emptyView beneath the header. The arrow
     * points up when expanded and down when collapsed.
     */
    fun refreshList() {
        if (expanded) {
            getScheduleAdapter().setList(list)
        } else {
            getScheduleAdapter().setList(arrayListOf())
        }
        val icon = if (expanded) IconResources.pay_ArrowUp else IconResources.pay_Arrowdown
        val iconDrawable = IconicsDrawable(
            requireContext(), icon
        )
        iconDrawable.apply { DispatchLambda(this@ScheduleTransferHomeFragment, 24).invoke(this) }
        // The arrow is set only while the completed-booking view is on screen.
        if (completedBookingView?.isShown == true) {
            completedBookingView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                iconDrawable, null
            )
        }
    }

    /**
     * Both adapters are created once, and every getter call returns the same instance cast to
     * ScheduleTransferHomeAdapter.
     */
    val runningAdapterLazy = LazyFactory.create(ProviderFactory(22))
    val scheduleAdapterLazy = LazyFactory.create(ProviderFactory(23))

    fun getScheduleAdapter(): ScheduleTransferHomeAdapter {
        return scheduleAdapterLazy.value as ScheduleTransferHomeAdapter
    }

    fun getRunningAdapter(): ScheduleTransferHomeAdapter {
        return runningAdapterLazy.value as ScheduleTransferHomeAdapter
    }

    /**
     * Returns null when the provider yields no view, so callers use safe calls.
     */
    fun getSwipeRefreshLayout(): PpSwipeRefreshLayout? {
        return swipeRefreshLazy.value as PpSwipeRefreshLayout?
    }
}
