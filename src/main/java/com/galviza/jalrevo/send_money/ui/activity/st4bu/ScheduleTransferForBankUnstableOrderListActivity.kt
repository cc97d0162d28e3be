/*
 * Shows scheduled transfer records: a header holds the active bookings in their own list, and the
 * main list pages through completed ones. initViews runs from processLogic after queued posts; it
 * wires both lists and the header and sends the first request. Each request goes through
 * loadOrders with pageNo, year and month. The scheduleLiveData observer replaces everything on
 * page 1 or appends completed rows on later pages. Refresh and each return to the page restart at
 * page 1, and taps on either list go to navigateToDetail.
 */
package com.galviza.jalrevo.send_money.ui.activity.st4bu

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.horcrux.svg.ScreenHelpers
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferForBankUnstableOrderAdapter
import com.galviza.jalrevo.send_money.bean.resp.CalendarDataResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferForBankUnstableViewModel
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/sm/schedule_transfer_for_bank_unstable_list", name = "银行宕机预约订单记录")
class ScheduleTransferForBankUnstableOrderListActivity : BaseMvvmActivity<ScheduleTransferForBankUnstableViewModel>() {

    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }

    /**
     * These are views inside headerView, found in initViews. They stay null before then, so the
     * observer updates them with safe calls.
     */
    var activeBookingList: RecyclerView? = null
    var activeBookingTitle: TextView? = null
    var completedBookingTitle: TextView? = null

    val refreshLayout by lazy {
        findViewById<PpSwipeRefreshLayout>(R.id.refresh_layout)
    }

    /**
     * One-based page of completed bookings. The observer reads it when the reply arrives to choose
     * between replace and append, so the value at reply time decides.
     */
    var pageNo = 1

    val orderAdapter by lazy {
        ScheduleTransferForBankUnstableOrderAdapter()
    }

    /**
     * Adapter for the nested header list, with its own click listener that goes to
     * navigateToDetail.
     */
    val activeBookingAdapter by lazy {
        ScheduleTransferForBankUnstableOrderAdapter().apply {
            setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    if (adapter.data.isNullOrEmpty()) {
                        return
                    }
                    (adapter.data.getOrNull(position) as? ScheduleTransferForBankUnstableOrderResp)?.let {
                        navigateToDetail(it)
                    }

                }

            })
        }
    }

    val headerView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.sm_schedule_transfer_for_bank_unstable_item_order_list_header_view,
            null
        )
    }

    /**
     * setSelectedDate sets these from the server's currentTime. Year and month stay null until a
     * positive value arrives, so loadOrders first sends them as null.
     */
    var dateView: TextView? = null
    private var year: Int? = null
    private var month: Int? = null
    @set:JvmName("setSelectedDateProperty") var selectedDate:Long? = 0
    private var firstResume: Boolean = true

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_schedule_transfer_for_bank_untable_list
    }

    override fun initData() {
        viewModel.scheduleLiveData?.observe(
            this@ScheduleTransferForBankUnstableOrderListActivity
        ) { resp ->
            refreshLayout.isRefreshing = false
            if (pageNo == 1) {
                activeBookingAdapter.setList(resp?.activeBookingHistoryDTO?.list)
                // The active title and list are hidden together when the first page has no active
                // bookings. The completed title is shown on every first-page reply.
                val activeVisibility = if (activeBookingAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                activeBookingTitle?.visibility = activeVisibility
                activeBookingList?.visibility = activeVisibility
                completedBookingTitle?.visibility = View.VISIBLE
                // Only first-page replies update the date chip, and a null or non-positive
                // currentTime returns early and leaves it as it was.
                setSelectedDate(resp?.currentTime)
                orderAdapter.setList(resp?.completedBookingHistory?.list)
            } else {
                resp?.completedBookingHistory?.list?.let { orderAdapter.addData(it) }
            }
            // Load-more ends once the row count reaches the total. With total 25 and 20 rows per
            // page, page 1 gives 20, below 25, so loading may continue; page 2 brings 25 and ends
            // it. A null total counts as 0 and ends it at once.
            if (orderAdapter.data.size >= (resp?.completedBookingHistory?.total ?: 0)) {
                orderAdapter.loadMoreModule.loadMoreEnd()
            } else {
                orderAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows processLogic, which already loads. Later resumes, such as
        // returning from a detail page or the calendar picker, reload page 1 with the stored year
        // and month.
        if (!firstResume) {
            pageNo = 1
            loadOrders()
        }
        firstResume = false
    }

    fun setSelectedDate(mills: Long?){
        val selectedDate = mills?.takeIf {
            it > 0
        } ?: return
        this.selectedDate = selectedDate
        this.month = TimeUtils.getMonth(selectedDate)
        this.year = TimeUtils.getYear(selectedDate)

        dateView?.visibility = View.VISIBLE

        dateView?.text =  TimeUtils.millis2String(selectedDate,
            SimpleDateFormat("MMM yyyy", Locale.US))

    }

    override fun processLogic(bundle: Bundle?) {
        val uiHandler = getUIHandler()
        // initViews waits for the decor view's queued posts and then one more uiHandler message,
        // so it runs after work already in both queues.
        window.decorView.post {
            uiHandler.post {
                initViews()
            }
        }
    }

    fun loadOrders() {

            // Sends the page and filter as they stand now. The reply comes back through
            // scheduleLiveData, not as a return value.
            viewModel.getOrderList(pageNo, year, month)

    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        initStatusBar(colorInt(com.galviza.jalrevo.custom_view.R.color.transparent, this), !isDarkMode())
    }

    fun initViews() {
        // Refresh always restarts at page 1, so the observer replaces both lists instead of
        // appending.
        refreshLayout.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                pageNo = 1
                loadOrders()
            }

        })

        recyclerView.addItemDecoration(DividerDecoration(
            ContextCompat.getColor(
                this,
                com.galviza.jalrevo.custom_view.R.color.transparent
            ),
            DensityUtil.dp2px(12f).toInt()
        ).apply {
            drawHeaderFirst = true
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = orderAdapter


        orderAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (adapter.data.isNullOrEmpty()) {
                    return
                }
                (adapter.data.getOrNull(position) as? ScheduleTransferForBankUnstableOrderResp)?.let {
                    navigateToDetail(it)
                }
            }

        })
        orderAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                // pageNo moves before the request, so the observer sees the new number and
                // appends.
                pageNo ++

                loadOrders()
            }

        })
        orderAdapter.loadMoreModule.apply {

            isAutoLoadMore = false
        }

        // Keeps the header, and with it the active bookings, visible even when there are no
        // completed rows.
        orderAdapter.headerWithEmptyEnable = true
        activeBookingTitle = headerView.findViewById(com.galviza.jalrevo.send_money.R.id.tv_active_booking_title)
        activeBookingList = headerView.findViewById<RecyclerView>(com.galviza.jalrevo.send_money.R.id.rv_active_booking_list)?.apply {
            addItemDecoration(DividerDecoration(
                ContextCompat.getColor(
                    this@ScheduleTransferForBankUnstableOrderListActivity,
                    com.galviza.jalrevo.custom_view.R.color.transparent
                ),
                DensityUtil.dp2px(12f).toInt()
            ).apply {
                drawHeaderFirst = true
            })
            layoutManager = LinearLayoutManager(this@ScheduleTransferForBankUnstableOrderListActivity)
            adapter = activeBookingAdapter
        }

        completedBookingTitle = headerView.findViewById(com.galviza.jalrevo.send_money.R.id.tv_completed_booking_title)
        // Tapping the date chip opens the calendar picker. calendar_data, built from month minus
        // one and year, is attached only when both are known.
        dateView = headerView.findViewById<TextView>(com.galviza.jalrevo.send_money.R.id.tv_date).apply {

            setOnClickListener {
                ARouter.getInstance().build("/sm/schedule_transfer_for_bank_unstable_list_calendar_picker")
                    .also {
                        year?.let { year ->
                            month?.let { month ->
                                it.withSerializable("calendar_data", CalendarDataResp(month - 1, year))
                            }
                        }
                    }
                    .navigation()
            }
        }
        orderAdapter.setHeaderView(headerView)
        pageNo = 1
        loadOrders()
    }

    companion object {
        const val defaultValue = 0
        /**
         * Picks the detail route by status. Statuses 1, 2 and 5 open the scheduled detail page
         * with bookNo under "orderId"; 3 and 4 open the order detail with orderNo. A null or empty
         * id returns without navigating, as does any other status or a null resp; for example,
         * status 4 with no orderNo does nothing.
         */
        fun navigateToDetail(resp: ScheduleTransferForBankUnstableOrderResp?){
            when(resp?.bookStatus){
                1,2,5 -> {
                    ScreenHelpers.navigateWithString("/sm/schedule_transfer_for_bank_unstable_detail", "orderId", resp?.bookNo?.takeIf {
                        it.isNotEmpty()
                    } ?: return)
                }
                3,4 -> {
                    ScreenHelpers.navigateWithString("/smorder/detail", "orderId", resp?.orderNo?.takeIf {
                        it.isNotEmpty()

                    } ?: return)

                }
                else -> {}
            }
        }
    }
}
