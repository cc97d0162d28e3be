/*
 * Shows the agent's order history as a paged list, fetching 15 records per page from the teller
 * API and appending them to one shared list behind a sticky-header adapter. processLogic requests
 * the first page, and after that only the load-more callback asks for more, because
 * pull-to-refresh is turned off. Each response rewrites mCurrPage and mTotalPage, which onLoadMore
 * compares to decide between requesting the next page and showing the end-of-list message.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.galviza.jalrevo.airtime.bean.AgentOrderListRsp
import com.galviza.jalrevo.core.base.ApiObserver
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.ui.adapter.AgentRecordListAdapter
import com.galviza.jalrevo.teller.ui.view.AgentEmptyView
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import records.AgentRecordItemClickListener
import teller.api.TellerApiHolder

class AgentRecordHistoryActivity : BaseMvvmActivity<BaseViewModel>() {

    companion object {}

    private lateinit var mSwipeRecyclerView: SwipeRecyclerView
    private var orderListRsp: AgentOrderListRsp? = null
    /**
     * Filled from data.total of the latest response and compared with mCurrPage as the last page
     * number. It stays 0 until the first successful load.
     */
    var mTotalPage = 0
    /**
     * Created on first use without locking; it is accessed here only from setup and from callbacks
     * delivered on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        AgentRecordListAdapter(this)
    }
    /**
     * The same list instance is handed to the adapter on every load, so pages accumulate in it.
     */
    private var orders = mutableListOf<AgentOrderListRsp.OrderData>()


    /**
     * Starts at 1 and is overwritten by the server's current page after each response, falling
     * back to 0 if that is absent.
     */
    var mCurrPage = 1
    private val pageSize = 15

    override fun getLayoutId(): Int {
        return R.layout.qt_activity_agent_record_history
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        getAirtimeOrderList(mCurrPage)
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight), !isDarkMode())
        val recordRcv = findViewById<SwipeRecyclerView>(R.id.atur_record_rcv)
        mSwipeRecyclerView = recordRcv
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mSwipeRecyclerView.recyclerView.layoutManager = linearLayoutManager
        mSwipeRecyclerView.adapter = adapter
        // The sticky-header decoration reads its header data from the same adapter that supplies
        // the rows.
        val headersDecoration = StickyRecyclerHeadersDecoration(adapter)
        mSwipeRecyclerView.recyclerView.addItemDecoration(headersDecoration)
        adapter.itemViewOnClickListener = itemClickListener
        mSwipeRecyclerView.setRefreshEnable(false)

        mSwipeRecyclerView.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onRefresh() {}
            // Example: with mCurrPage 2 and mTotalPage 3, this requests page 3. Once that response
            // sets mCurrPage to 3, the next call only stops loading and shows the end message.
            override fun onLoadMore() {
                if (mCurrPage >= mTotalPage) {
                    mSwipeRecyclerView.stopLoadingMore()
                    mSwipeRecyclerView.onNoMore(getString(R.string.core_list_end))
                } else {
                    mCurrPage += 1
                    getAirtimeOrderList(mCurrPage)
                }
            }
        })

    }

    override fun initData() {
    }

    private val itemClickListener: BaseRecyclerViewAdapter.ItemViewOnClickListener<AgentOrderListRsp.OrderData> =
        AgentRecordItemClickListener(this)

    fun getAirtimeOrderList(currentPage: Int) {
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the callbacks below can touch views directly.
        TellerApiHolder.getService().getAgentOrderList(currentPage, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<AgentOrderListRsp?>() {
                override fun onSuccess(rsp: AgentOrderListRsp?) {
                    if (rsp?.isSuccess == true) {
                        // The empty view is attached only after the first successful response, so
                        // no empty state appears before data arrives.
                        if (mSwipeRecyclerView.emptyView == null) {
                            mSwipeRecyclerView.emptyView = AgentEmptyView(this@AgentRecordHistoryActivity)
                        }
                        orderListRsp = rsp
                        // If records is null nothing below runs, so the page counters, the list
                        // and the loading indicator stay as they were.
                        orderListRsp?.data?.records?.let { records ->
                            mTotalPage = orderListRsp?.data?.total ?: 0
                            this@AgentRecordHistoryActivity.mCurrPage = orderListRsp?.data?.current ?: 0
                            // A response for page 1 replaces the list instead of appending to it.
                            if (this@AgentRecordHistoryActivity.mCurrPage == 1) {
                                orders.clear()
                            }
                            orders.addAll(records)
                            adapter.dataList = orders
                            adapter.notifyDataSetChanged()
                            mSwipeRecyclerView.stopLoadingMore()
                            if (this@AgentRecordHistoryActivity.mCurrPage >= mTotalPage) {
                                mSwipeRecyclerView.onNoMore(
                                    getString(
                                        R.string.core_list_end
                                    )
                                )
                            }
                        }
                    } else {
                        ToastUtils.showLong(rsp?.respMsg)
                        mSwipeRecyclerView.onNoMore("Load fail")
                    }
                }

                override fun onError(message: String) {
                    ToastUtils.showLong(message)
                    mSwipeRecyclerView.onNoMore("Load fail")
                }

                public override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to addSubscription in the base activity.
                    addSubscription(d)
                }
            })
    }

}
