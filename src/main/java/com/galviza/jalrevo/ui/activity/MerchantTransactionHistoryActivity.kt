/*
 * Shows a merchant's paged order history for a date range around a chosen month. setupView builds
 * the swipe list, connects refresh and load-more to queryOrders, and starts the first query for
 * the current month. queryOrders runs the request on the io scheduler and updates the adapter on
 * the main thread. currentYear and currentMonth are shared by the month dialog, the scroll
 * listener and the load listener, so scrolling or confirming a month changes what the next refresh
 * asks for. lastQueryReq keeps the last successful request so load-more can reuse its range and go
 * to the next page.
 */
package com.galviza.jalrevo.ui.activity

import adapters.AdapterConstants
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import se.ApiCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.req.QueryQrCodeOrdersReq
import com.galviza.jalrevo.core.bean.rsp.QrCodeOrderResp
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.ui.adapter.MerchantTransactionRVAdapter
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.core.util.DateUtils as YearProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlinx.android.synthetic.main.main_activity_merchant_transaction_history.*
import com.galviza.jalrevo.custom_view.DimenResources
import resources.IdRes
import mainres.LayoutRes2
import app.api.MainApiHolder
import app.resources9.ResourceIds as CoreStringRes
import app.theme.ColorRes2 as AppColors
import viewutil.ViewUtils

@Route(path = "/main/my_store_merchant_history")
class MerchantTransactionHistoryActivity : BaseActivity(), MonthPickDialog.CallBack {
    /**
     * Set in setupView before any query runs; the response callback uses it without a null check.
     */
    lateinit var mAdapter: MerchantTransactionRVAdapter
    /**
     * Set only when a response succeeds, so after a failed load-more the next attempt asks for the
     * same page number again.
     */
    private var lastQueryReq : QueryQrCodeOrdersReq ? = null
    private val clickListener = View.OnClickListener {
        view ->
        when(view.id) {
            IdRes.abl_month_tv -> {
                monthPickDialog?.show()
            }
        }
    }
    /**
     * Created in setupView. onResume attaches this activity as its callback and onDestroy removes
     * it.
     */
    private var monthPickDialog : MonthPickDialog ?= null
    /**
     * These starting values are replaced in setupView by the current year and month. The month is
     * 1-based (January is 1), matching the Calendar.MONTH + 1 used in the scroll listener.
     */
    private var currentYear = 2022
    private var currentMonth = 4
    override fun getLayoutId(): Int {
        return LayoutRes2.main_activity_merchant_transaction_history
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }

    /**
     * With isMore set and a previous successful request, this keeps that request's date range and
     * asks for the next page. Otherwise it builds a new range and starts at page 1. When a first
     * page arrives, the callback clears the list before adding rows.
     */
    private fun queryOrders(year : Int, month : Int, isMore : Boolean) {
        val req = QueryQrCodeOrdersReq()
        if (isMore && lastQueryReq != null) {
            req.beginDate = lastQueryReq!!.beginDate
            req.endDate = lastQueryReq!!.endDate
            req.pageNum = lastQueryReq!!.pageNum + 1
        } else {
            // The month is 1-based but Calendar months are 0-based, so month - 2 is the Calendar
            // index of the month before. For month 4 this gives index 2, so beginDate is March 1
            // and endDate is May 1, a two-month window.
            val monthTimeBefore = month - 1 - 1
            var calendar = Calendar.getInstance()
            calendar.clear()
            // For month 1 the index is -1. Calendar's default lenient mode rolls this back to
            // December of the previous year.
            calendar[year, monthTimeBefore] = 1
            req.beginDate = calendar.timeInMillis
            calendar = Calendar.getInstance()
            calendar.clear()
            // The index equals the 1-based month, which is the first day of the next month. For
            // month 12 this rolls over to January 1 of the next year.
            calendar[year, month + 1 - 1] = 1
            req.endDate = calendar.timeInMillis
            req.pageNum = 1
        }
        req.pageSize = 10
        req.memberType = 1
        MainApiHolder.service
        .queryQrCodeOrder(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : ApiCallback<CommonBeanResult<QrCodeOrderResp>>(){

            override fun onResponse(response: CommonBeanResult<QrCodeOrderResp>) {
                if (response.isSuccess) {
                    // Saved only after success, so the next load-more builds on the last page that
                    // actually loaded.
                    lastQueryReq = req
                    // Checked against the page the server reports, not the page that was
                    // requested. A null curPage does not count as page 1, so nothing is cleared.
                    val isFirstPage = response.data?.curPage == 1
                    if (isFirstPage) {
                        mAdapter.clearData()
                    }
                    mAdapter.addData(response.data?.list)
                    mAdapter.notifyDataSetChanged()
                    // A missing curPage or totalPage counts as 1, so an empty or partial response
                    // ends paging instead of asking for more.
                    if ((response.data?.curPage ?: 1) >= (response.data?.totalPage ?: 1)) {
                        srv_merchant_transaction.onNoMore(getString(CoreStringRes.core_list_end))
                    } else {
                        srv_merchant_transaction.setLoadEnd(false)
                    }
                } else {
                    ToastUtils.showLong(response.respMsg)
                }
                // Runs for both success and error responses so the loading and refresh indicators
                // never stay stuck.
                srv_merchant_transaction.stopLoadingMore()
                srv_merchant_transaction.setRefreshing(false)
            }

            override fun onFailure(message: String) {
                ToastUtils.showLong(message)
                srv_merchant_transaction.stopLoadingMore()
                srv_merchant_transaction.setRefreshing(false)
            }

            override fun onSubscribe(d: Disposable) {
                addSubscription(d)
            }
        })
    }

    /**
     * Does nothing for a month of 0 or less. The month is shown on its own for the current year
     * and as "month/year" for other years.
     */
    private fun updateMonthLabel(year: Int, curMonth: Int) {
        if (curMonth > DEFAULT_STATE) {
            if (abl_month_tv != null) {
                val currentYear = YearProvider.getYear(System.currentTimeMillis())
                if (currentYear == year) {
                    abl_month_tv.text = YearProvider.getMonthName(curMonth - 1)
                } else {
                    abl_month_tv.text = "${YearProvider.getMonthName(curMonth - 1)}/$year"
                }
            }
        }
    }

    /**
     * The year and month are stored even when they did not change, but a new query starts only
     * when the picked month differs from the one shown.
     */
    override fun onConfirmClick() {
        if (monthPickDialog != null) {
            val year = monthPickDialog!!.nowPickYear
            val month = monthPickDialog!!.nowPickMonth
            updateMonthLabel(year, month)
            if (currentMonth != month || currentYear != year) {
                queryOrders(year, month, false)
            }
            currentYear = year
            currentMonth = month
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        monthPickDialog?.setCallBack(null)
    }

    override fun onResume() {
        super.onResume()
        monthPickDialog?.setCallBack(this)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        
    }

    /**
     * The initial query at the end runs after the adapter, listeners and dialog are set up,
     * because the response writes into mAdapter and srv_merchant_transaction.
     */
    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, AppColors.ppColorBackgroundLight))
        mAdapter = MerchantTransactionRVAdapter(this)
        srv_merchant_transaction.recyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerDecoration(ContextCompat.getColor(this, ColorRes.divider_color_gray_f3f3f3),
                resources.getDimensionPixelOffset(DimenResources.dp1),
                resources.getDimensionPixelOffset(DimenResources.dp16),
                resources.getDimensionPixelOffset(DimenResources.dp16)
        )
        divider.drawLastItem = false
        srv_merchant_transaction.recyclerView.addItemDecoration(divider)
        // Adds a 10dp gap below every row, on top of the divider's own spacing.
        srv_merchant_transaction.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = SizeUtils.dp2px(10f)
            }
        })
        srv_merchant_transaction.setRefreshEnable(true)
        srv_merchant_transaction.setLoadMoreEnable(true)
        srv_merchant_transaction.setAdapter(mAdapter)
        // Refresh starts a new range around currentMonth. Load-more reuses lastQueryReq's range if
        // there is one, so after a scroll-driven month change only refresh moves the window.
        srv_merchant_transaction.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onRefresh() {
                queryOrders(currentYear, currentMonth, false)
            }

            override fun onLoadMore() {
                queryOrders(currentYear, currentMonth, true)
            }
        })

        // Each scroll resets currentYear and currentMonth from the createTime of the first visible
        // order. A later refresh then queries the window around that order's month, not the month
        // picked in the dialog.
        srv_merchant_transaction.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val layoutManager : LinearLayoutManager = layoutManager
                    val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                    val historyItemMode = mAdapter.getItem(firstVisibleItemPosition)
                    if (historyItemMode != null) {
                        // Keep the month label in sync with the first visible order
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = (historyItemMode.createTime)
                        currentMonth = calendar[Calendar.MONTH] + 1
                        currentYear = calendar[Calendar.YEAR]
                        updateMonthLabel(currentYear, currentMonth)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        mAdapter.itemClickListener = AdapterConstants.DEFAULT_LISTENER
        ViewUtils.setClickListener(clickListener, abl_month_tv)
        // The dialog's callback is attached in onResume, which runs after setupView, so confirm
        // clicks reach onConfirmClick.
        monthPickDialog = MonthPickDialog(this)
        monthPickDialog!!.setShowConfirmBtn(true)
        val cur = System.currentTimeMillis()
        currentMonth = YearProvider.getMonth(cur)
        currentYear = YearProvider.getYear(cur)
        updateMonthLabel(currentYear, currentMonth)
        queryOrders(currentYear, currentMonth, false)
    }

    override fun initData() {
        
    }
}
