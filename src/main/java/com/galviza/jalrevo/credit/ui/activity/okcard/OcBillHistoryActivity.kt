/*
 * Lists past credit-card bills page by page and opens the bill detail page for a tapped bill.
 * setupView builds the list, and processLogic then requests page 1. The scroll listener asks for
 * further pages when scrolling stops at the last row, until mData.size equals totalCount. Each
 * response goes to ResponseObserver on the main thread along with isFirst.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResponseObserver
import app.cache.CreditRepository
import app.theme.ColorRes2
import app.resources7.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.req.CommonPageListReq
import com.galviza.jalrevo.credit.bean.resp.OcHistoryBillListDetail
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcBillHistoryAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/oc_bill_history_activity", name = "Credit OC历史账单页")
class OcBillHistoryActivity : BaseActivity() {

    companion object{
        private const val DEFAULT_INT = 0
    }

    val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    lateinit var mAdapter: OcBillHistoryAdapter
    /**
     * The adapter is given this same list instance; its size is compared with totalCount to decide
     * whether more pages remain.
     */
    lateinit var mData: ArrayList<Any>

    var pageNo: Int = 1
    /**
     * Starts at -1, which no list size equals, so until it is changed every stop at the bottom
     * requests another page.
     */
    var totalCount: Long = -1L

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_bill_history_layout
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        loadRecords(isFirst = true)
    }

    /**
     * isFirst true resets to page 1 and false advances by one, so a first load followed by two
     * scroll loads asks for pages 1, 2 and 3, each of up to 100 bills.
     */
    fun loadRecords(isFirst: Boolean) {
        if (isFirst) {
            pageNo = 1
        } else {
            pageNo += 1
        }
        val req = CommonPageListReq(pageNo, 100)
        CreditRepository.getInstance().api.getHistoryBillList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver(
                    this,
                    isFirst,
                    6
                )
            )
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        mData = ArrayList()
        mAdapter = OcBillHistoryAdapter(this, mData)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val adapter = recyclerView.adapter!!
                val lastPosition = adapter.itemCount - 1
                val curLastPosition = layoutManager.findLastVisibleItemPosition()
                // childCount guards the empty list, where itemCount - 1 and the last visible
                // position are both -1 and would otherwise match.
                val childCount = recyclerView.childCount
                // 到达底部并且列表中含有子item, 需要向后端查询数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    curLastPosition == lastPosition &&
                    childCount > 0
                ) {
                    // With 200 rows loaded and totalCount 200, no request is made; any other count
                    // asks for the next page.
                    if(mData.size.toLong() != totalCount) {
                        loadRecords(isFirst = false)
                    }
                }
            }
        })
        // Only OcHistoryBillListDetail rows navigate; other row types do nothing.
        mAdapter.setOnItemClickListener { _, _, _, position ->
            val data = mAdapter.dataList[position]
            if (data is OcHistoryBillListDetail) {
                // A null bill id is sent as 0. With no card number either, the detail page then
                // takes its future-bill branch.
                ARouter.getInstance().build("/credit_score/oc_bill_detail_activity")
                    .withLong("oc_bill_id", data.id ?: 0L)
                    .navigation()
            }
        }
    }
}
