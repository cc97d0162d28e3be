/*
 * Lists the user's airtime order history in a paged, sticky-header list. Pages are fetched through
 * the view model's balanceResult LiveData, which initData observes; loadPage stores the reply
 * handler on that LiveData before each request. An EventBus message of type 5 reloads from page 1,
 * and an item tap can open the bill detail screen through an activity-result contract that returns
 * an order number.
 */
package com.galviza.jalrevo.airtime.ui

import airtime.INIT_ARG
import airtime.TopUpRecordItemHandler
import airtime.TopUpRecordLoadListener
import airtime.TopUpRecordResultHandler
import airtime.topup.api.AirtimeOrderListCall
import com.galviza.jalrevo.airtime.bean.AirtimeOrderList
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.transfer.tobank.CallbackDispatcher
import androidx.camera.core.impl.utils.executor.CommonHelpers
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.galviza.jalrevo.airtime.ui.adapter.TopUpRecordListAdapter
import com.galviza.jalrevo.airtime.viewmodel.AirTimeTopupViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/airtime/bill_history_record")
class TopUpRecordActivity : BaseMvvmActivity<AirTimeTopupViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TopUpRecordActivity::class.java))
        }
    }

    /**
     * Assigned in setupView; reading it earlier throws because it is lateinit.
     */
    lateinit var mSwipeRecyclerView: SwipeRecyclerView
    /**
     * Built lazily on first access, which is in setupView, so the adapter is created after the
     * activity exists.
     */
    val adapter: TopUpRecordListAdapter by lazy {
        TopUpRecordListAdapter(this)
    }

    var pageCount: Int = 0
    val dataList = arrayListOf<AirtimeOrderList.OrderData>()
    /**
     * Page numbers are 1-based; a refresh resets this to 1.
     */
    var currentPage = 1
    /**
     * Each request asks for 15 records per page.
     */
    val pageSize = 15

    override fun getLayoutId(): Int = LayoutRes.qt_airtime_activity_top_up_record

    override fun initData() {
        // The balanceResult observer is registered here, so replies started by loadPage are
        // handled through this registration.
        CommonHelpers.observeLiveData(this, viewModel.balanceResult, this, CallbackDispatcher(this, 6), TopUpRecordResultHandler(this, 1), false, null, 240)
    }

    /**
     * Builds a history request for the given page with the fixed page size and sends it only if
     * the user is logged in; a logged-out user gets no request and no callback.
     */
    fun loadPage(page: Int) {
        val req = HistoryOrderReq().apply {
            pageNum = page
            pageSize = this@TopUpRecordActivity.pageSize
        }
        val model = viewModel
        val function = TopUpRecordResultHandler(this, INIT_ARG)
        if (BaseApplication.hasLogin()) {
            val liveData = model.balanceResult
            // The response handler is stored on the shared LiveData before the request, and each
            // call replaces the previous one. It must be set first so the reply reaches
            // TopUpRecordResultHandler mode 0.
            liveData.pendingValue = function
            AppToolkit.runLoadingRequest(model, { AirtimeOrderListCall(req) }, liveData, 0L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Invoked by EventBus on the main thread for any MessageEvent while the activity is
     * registered.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferResultMessage(event: MessageEvent?) {
        // Null events and every event type except 5 are ignored.
        if (event == null) return
        if (event.eventType == 5) {
            // refresh data
            currentPage = 1
            loadPage(currentPage)
        }
    }

    /**
     * The first page is requested before registering for refresh events; onDestroy unregisters,
     * which balances this registration.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        loadPage(currentPage)
       EventBus.getDefault().register(this)
    }

    override fun setupView() {
        super.setupView()
       initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        mSwipeRecyclerView = findViewById(ViewIds.atur_record_rcv)
        // The list inside the swipe container scrolls vertically, with the newest order first only
        // if the data comes sorted that way.
        mSwipeRecyclerView.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mSwipeRecyclerView.adapter = adapter
        // The decoration reads header data from the same adapter, so the headers stay in step with
        // the items.
        val stickyRecyclerHeadersDecoration = StickyRecyclerHeadersDecoration(adapter)
        mSwipeRecyclerView.recyclerView.addItemDecoration(stickyRecyclerHeadersDecoration)
        // resultCallback is a field declared below, but field initializers finish before setupView
        // runs, so it is already set here.
        adapter.itemViewOnClickListener = resultCallback
        // Pull-to-refresh is turned off; only loading more pages goes through the load listener.
        mSwipeRecyclerView.setRefreshEnable(false)
        mSwipeRecyclerView.setOnLoadListener(TopUpRecordLoadListener(this))
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * registerForActivityResult requires.
     */
    val cancelOrderLauncher = registerForActivityResult(CancelDownTimeOrder(), TopUpRecordItemHandler(this))

    /**
     * A separate TopUpRecordItemHandler instance from the one passed to the result launcher, used
     * for item clicks.
     */
    val resultCallback = TopUpRecordItemHandler(this)


    /**
     * Opens AirtimeBillDetailActivity with the order number under "orderNo" and reads an order
     * number back under the same key.
     */
    inner class CancelDownTimeOrder : ActivityResultContract<String, String?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(
                this@TopUpRecordActivity,
                AirtimeBillDetailActivity::class.java
            ).apply {
                putExtra("orderNo", input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            // Any result other than RESULT_OK with an intent gives null, for example a back press
            // or a cancelled screen.
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getStringExtra("orderNo")
            } else null
        }
    }

}
