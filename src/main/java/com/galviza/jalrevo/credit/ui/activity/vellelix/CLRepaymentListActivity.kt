/*
 * Lists repayment records for a bill or loan, loaded in pages of 100 from the credit API.
 * setupView reads the optional bill id and loan number and creates the mData list with its
 * adapter. It also adds a scroll listener that asks for the next page at the bottom of the list,
 * while processLogic loads the first page. Each response goes to RepaidListObserver with a flag
 * saying whether it is the first page.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vellelix.RepaidListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.req.OLRepaymentListReq
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLBillRepaymentAdapter
import app.util.HandlerWrapper
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail
import app.resources7.LayoutIds
import app.resources7.ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.cache.CreditRepository
import app.theme.ColorRes2 as ThemeColors

@Route(
    path = "/credit_score/cl_bill_repayment_list_activity",
    name = "Credit还款记录列表页"
)
class CLRepaymentListActivity : BaseActivity() {
    val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(ViewIds.recyclerView) }
    lateinit var mAdapter: CLBillRepaymentAdapter
    /**
     * The same list instance is given to the adapter, so later changes to mData are what the
     * adapter reads.
     */
    lateinit var mData: ArrayList<OcRepaidListDetail>
    /**
     * While this stays -1, it can never equal a list size, so the scroll check never treats the
     * list as complete.
     */
    var totalCount: Long = -1
    var pageNo = 1
    var billId: Long? = null
    var loanNo: String? = null

    override fun getLayoutId(): Int = LayoutIds.cs_cl_bill_repayment_list_layout

    override fun processLogic(savedInstanceState: Bundle?) {
        getPaidList(true)
    }

    /**
     * pageNo advances before the request is sent. For example, after pages 1 and 2, a call with
     * false asks for page 3, and a call with true goes back to 1.
     */
    fun getPaidList(isFirstPage: Boolean) {
        pageNo = if (isFirstPage) {
            1
        } else {
            pageNo + 1
        }
        // The status list string is passed as given, with the current page and a page size of 100.
        CreditRepository.getInstance().api
            .clGetRepaymentList(
                OLRepaymentListReq(
                    billId,
                    loanNo,
                    "2,4,26,27",
                    pageNo,
                    100
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepaidListObserver(this, isFirstPage))
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ThemeColors.ppColorBackgroundLight))
        // A missing extra reads as 0, which is turned into null so the request carries no bill
        // filter.
        billId = intent.getLongExtra("cl_repayment_list_bill_id", 0)
        if (billId == 0L) {
            billId = null
        }
        loanNo = intent.getStringExtra("cl_repayment_list_loan_no")
        mData = ArrayList()
        mAdapter = CLBillRepaymentAdapter(this, mData)

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // scroll listener
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val totalItemCount: Int = recyclerView.adapter!!.itemCount
                val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                val childCount = recyclerView.childCount

                // The next page loads only when scrolling stops with the last row visible. For
                // example, with totalCount 150 and 100 rows loaded, page 2 is requested; at 150
                // rows nothing more is loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount - 1) {
                    if (childCount > 0) {
                        if (mData.size.toLong() != totalCount) {
                            getPaidList(false)
                        }
                    }
                }
            }
        })
        // Type 19 opens the repayment details of the tapped row. The cast picks the target
        // constructor; the Context one would build a preferences holder instead.
        mAdapter.onItemClickListener = HandlerWrapper(this as Any, 19)
    }

    override fun initData() {
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
