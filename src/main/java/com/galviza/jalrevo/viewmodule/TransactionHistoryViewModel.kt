package com.galviza.jalrevo.viewmodule

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.MainApiHolder
import app.home.fetch.BillTotalCountCallback
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.RewardOrderDetail
import com.galviza.jalrevo.core.bean.bill.BillTotalCountReq
import com.galviza.jalrevo.core.bean.bill.BillTotalCountResp
import com.galviza.jalrevo.core.bean.bill.TransHistoryItemBean
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * Transaction history pages: the loaded rows, the last request and the monthly totals. Rows are
 * shown grouped by month, each month under a title row that carries its totals.
 */
class TransactionHistoryViewModel(application: Application) : BaseViewModel(application) {

    val transactionFilterCondition = MutableLiveData<ResultState<CommonBeanResult<TransactionFilterResp>>>()
    val transactionHistoryResult = MutableLiveData<ResultState<CommonBeanResult<RewardOrderDetail>>>()
    val totalAmountResult = MutableLiveData<ResultState<CommonResult>>()
    val billDownloadCheckLiveData = MutableLiveData<ResultState<CommonResult?>>()
    /** The bill-download count (billDownloadCount) the history screen's download entry requests: the fragment observes it as [totalAmountResult]. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val billDownloadCountData = totalAmountResult as MutableLiveData<ResultState<*>>
    val memberAddressData = MutableLiveData<ResultState<*>>()

    var lastRequest: TransHistoryReqV2? = null
    val historyItems = ArrayList<TransHistoryItemBean>()
    val items: ArrayList<TransHistoryItemBean>
        get() = historyItems

    /** Totals by "year/month/conditions", month 1-based. */
    val billTotalCache = HashMap<String, BillTotalCountResp>()

    private var listenerRef: WeakReference<TransactionHistoryFragment>? = null
    var listener: TransactionHistoryFragment?
        get() = listenerRef?.get()
        set(value) {
            listenerRef = if (value == null) null else WeakReference(value)
        }
    val fragment: TransactionHistoryFragment?
        get() = listener

    /**
     * Shows [historyItems] grouped by month and ends the refresh or load-more; [hasMore] keeps
     * load-more on. Months whose totals are not cached yet are requested.
     */
    fun loadTransactions(request: TransHistoryReqV2, hasMore: Boolean, isLoadMore: Boolean) {
        val f = listener ?: return
        val conditions = request.conditionCode
        val rows = ArrayList<TransHistoryItemBean>()
        val missingMonths = ArrayList<Long>()
        var lastMonthKey = -1
        val cal = Calendar.getInstance()
        for (item in historyItems) {
            if (item.isHeader) continue
            cal.timeInMillis = item.updateTime ?: 0L
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH) + 1
            val monthKey = year * 100 + month
            if (monthKey != lastMonthKey) {
                lastMonthKey = monthKey
                val title = TransHistoryItemBean()
                title.itemType = TransHistoryItemBean.ITEM_TYPE_TITLE
                title.updateTime = item.updateTime
                val cached = billTotalCache["$year/$month/$conditions"]
                if (cached != null) {
                    title.inComeAmount = cached.inComeAmount
                    title.payOutAmount = cached.payOutAmount
                } else {
                    missingMonths.add(item.updateTime ?: 0L)
                }
                rows.add(title)
            }
            rows.add(item)
        }
        f.binding?.srlBillList?.isRefreshing = false
        val adapter = f.getAdapter()
        adapter.setList(rows)
        if (hasMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(!isLoadMore)
        }
        for (time in missingMonths) {
            getTotalAmount(time, conditions, false)
        }
    }

    /**
     * Income and payout of the month of [time]. A cached total is applied at once; otherwise it is
     * requested and [BillTotalCountCallback] applies it.
     */
    fun getTotalAmount(time: Long, conditions: List<String>?, withAmounts: Boolean) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val key = "$year/$month/$conditions"
        val cached = billTotalCache[key]
        if (cached != null) {
            fragment?.updateItemAmounts(year, month, cached)
            if (withAmounts) {
                fragment?.updateTotalAmount(year, month, cached.inComeAmount, cached.payOutAmount, key)
            }
            return
        }
        val req = BillTotalCountReq()
        req.beginTime = monthStart(year, month - 1)
        req.endTime = monthStart(year, month) - 1
        req.conditionCode = conditions
        req.wardMemberId = lastRequest?.wardMemberId?.takeIf { it.isNotEmpty() }
        AppToolkit.runWithCallbacks(
            this,
            {
                MainApiHolder.service.getBillTotalCount(req)
                    ?: throw IllegalStateException("empty total amount response")
            },
            BillTotalCountCallback(this, key, year, month, withAmounts),
            { _: String -> }
        )
    }

    companion object {
        /** Begin of the window that ends at [endTime]; a retry passes the last window's begin. */
        @JvmStatic
        fun calculateBeginTime(endTime: Long): Long {
            return getBeginTime(endTime)
        }

        /** Start of the calendar month that holds the last millisecond before [endTime]. */
        @JvmStatic
        fun getBeginTime(endTime: Long): Long {
            val cal = Calendar.getInstance()
            cal.timeInMillis = endTime - 1
            return monthStart(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH))
        }

        private fun monthStart(year: Int, zeroBasedMonth: Int): Long {
            val cal = Calendar.getInstance()
            cal.clear()
            cal.set(year, zeroBasedMonth, 1)
            return cal.timeInMillis
        }
    }
}
