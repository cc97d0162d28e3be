/*
 * Shows the user's history bills as a vertical list that loads in pages of 100 from the credit
 * API. loadData fetches page 1. A scroll to the bottom appends the next page until the list holds
 * the server's total. mData is shared: the adapter renders it, and the subscribe callback fills it
 * on the main thread. Tapping a row with an id opens the bill detail route.
 */
package com.galviza.jalrevo.credit.ui.fragment

import app.log.Logger

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galviza.jalrevo.core.base.BaseFragment
import android.view.View
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.CLHistoryBillReq
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.bean.resp.CLHistoryBillDetail
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLBorrowAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import app.cache.CreditRepository

class CLBorrowListFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.cs_cl_borrow_list_layout

    /**
     * The adapter keeps this exact list, and loadBillList changes it in place, so it must not be
     * replaced after initView.
     */
    lateinit var mData: ArrayList<CLHistoryBillDetail>
    lateinit var mAdapter: CLBorrowAdapter
    private val mRootView by lazy {
        view
    }
    val recyclerView by lazy {
        mRootView?.findViewById<RecyclerView>(R.id.recyclerView)
    }
    /** Empty state shown in place of the list when the first page has no records. */
    val emptyView by lazy {
        mRootView?.findViewById<View>(R.id.emptyView)
    }
    var pageNum = 1
    /**
     * -1 means no response yet, so the first scroll check can never match it. After each response
     * it holds the server's total, or 0 if the total is absent.
     */
    var totalCount = -1L
    /**
     * Set before every request and cleared in both callbacks, so repeated idle scroll events
     * cannot start overlapping page requests.
     */
    private var isLoading = false
    private var billDisposable: Disposable? = null

    override fun initView(): Int {
        context?.let {
            mData = ArrayList()
            mAdapter = CLBorrowAdapter(it, mData)
            recyclerView?.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            recyclerView?.adapter = mAdapter
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger.log(TAG, 3, "onScrollStateChanged >>>")
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val totalItemCount = recyclerView.adapter!!.itemCount
                val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                // 判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount - 1 && recyclerView.childCount > 0) {
                    // Paging stops once the loaded count equals the total, such as 250 of 250.
                    if (mData.size.toLong() != totalCount && !isLoading) {
                        loadBillList(false)
                    }
                }
            }
        })
        // This relies on mAdapter having been created in the context block above.
        mAdapter.onItemClickListener = OnRvItemClickListener { _, position ->
            if (position in mData.indices) {
                // Rows without a bill id do nothing; the detail page reads the id and loan number.
                val bill = mData[position]
                val billId = bill.id
                if (billId != null && billId != 0L) {
                    ARouter.getInstance().build("/credit_score/cl_bill_detail_activity")
                        .withLong("cl_bill_id", billId)
                        .withString("cl_bill_loan_no", bill.loanNo)
                        .navigation(requireActivity())
                }
            }
        }
        return 0
    }

    override fun loadData() {
        loadBillList(true)
    }

    override fun onDestroy() {
        // Disposing stops a pending response from reaching mData and the adapter after the
        // fragment is destroyed.
        billDisposable?.dispose()
        super.onDestroy()
    }

    private fun loadBillList(isRefresh: Boolean) {
        // The page number is advanced before the request, and a failure rolls it back.
        if(isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        isLoading = true
        billDisposable = CreditRepository.getInstance().apiService.clQueryHistoryBillList(
            CLHistoryBillReq(pageNum, 100)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                isLoading = false
                // A null result or null data leaves the list and totalCount unchanged.
                result?.data?.let {
                    totalCount = it.total ?: 0L
                    if(isRefresh) {
                        // Only a refresh clears the list, so page 1 replaces the rows while later
                        // pages append.
                        mData.clear()
                    }
                    it.list?.let { records -> mData.addAll(records) }
                    mAdapter.notifyDataSetChanged()
                }
            }, { e ->
                isLoading = false
                if (!isRefresh) {
                    // This undoes the increment. If page 2 fails, pageNum returns to 1, and the
                    // next bottom scroll asks for page 2 again.
                    pageNum--
                }
                Logger.log(TAG, 3, "loadBillList failed: ${e.message}")
            })
    }
}
