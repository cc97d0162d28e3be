/*
 * Shows the user's repayment records as a vertical list, fetched from the credit API 100 records
 * per page. initData loads the first page, and a scroll listener asks for the next page once the
 * list comes to rest on its last item. The response is handed to ResponseObserver. pageNum,
 * isLoading, totalSize and mData are the shared paging state that the listener and
 * requestRepaymentList read and change.
 */
package com.galviza.jalrevo.credit.ui.fragment

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResponseObserver
import com.galviza.jalrevo.core.base.BaseFragment
import android.view.View
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.OLRepaymentListReq
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLRepaymentAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import app.cache.CreditRepository
import app.util.HandlerWrapper
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail

class CLRepaymentListFragment : BaseFragment() {
    lateinit var mAdapter: CLRepaymentAdapter
    /**
     * Reset to 1 on a refresh and raised by one before each next-page request.
     */
    var pageNum = 1  //页数
    private var isLoading = false
    /**
     * Stays -1 until set elsewhere, so the loaded count cannot match it and paging is not stopped.
     */
    var totalSize: Long = -1  //总条数
    /**
     * Created in setupView and passed to the adapter's constructor.
     */
    lateinit var mData: ArrayList<OcRepaidListDetail>
    val recyclerView: RecyclerView? by lazy { findViewById(R.id.recyclerView_repayment_list) }
    private val pageSize: TextView? by lazy { findViewById(R.id.tv_repayment_list_page) }
    /** Empty state shown in place of the list when the first page has no records. */
    val tvTips: View? by lazy { findViewById(R.id.tvTips) }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_repayment_list_layout
    }

    override fun getLayoutId4(): Int {
        return 0
    }

    override fun initData() {
        requestRepaymentList(true)
    }

    override fun setupView():Int {
        context?.let {
            mData = ArrayList()
            mAdapter = CLRepaymentAdapter(it, mData)
            recyclerView?.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            recyclerView?.adapter = mAdapter
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            /**
             * 滚动状态改变时调用
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger2.log(TAG, 3, "onScrollStateChanged >>>")
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val adapter = recyclerView.adapter
                val totalItemCount = adapter!!.itemCount
                //屏幕中最后一个可见子项的position
                val lastVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
                val childCount = recyclerView.childCount
                // Loads more only when the scroll has stopped on the last item and the list has
                // children. With 100 items, the last visible position must be 99.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItemPosition == totalItemCount - 1 && childCount > 0
                ) {
                    // Does nothing if all records are loaded or a request is still running. For
                    // example, with totalSize 150 and 150 items held, no request is made.
                    if (mData.size.toLong() == totalSize || isLoading) {
                    } else {
                        requestRepaymentList(false)
                    }
                }
            }
        })
        mAdapter.onItemClickListener = HandlerWrapper(this, 1)
        return 0
    }

    fun requestRepaymentList(isRef: Boolean) {
        // With pageNum 2, a non-refresh call asks for page 3, and a refresh asks for page 1.
        if (isRef) pageNum = 1 else pageNum++
        val req = OLRepaymentListReq(null, null, "2,4,26,27", pageNum, 100)
        val disposable = CreditRepository.getInstance().apiService.clGetRepaymentList(req)

        // Set before subscribing and cleared in doFinally after success, error or disposal, so the
        // scroll listener cannot start a second request while one is running.
        isLoading = true
        disposable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false }
            .subscribe(ResponseObserver(this, isRef, 1))
    }

}
