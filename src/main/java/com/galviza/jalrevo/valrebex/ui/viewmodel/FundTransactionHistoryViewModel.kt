/*
 * Builds the fund transaction history list, putting a summary header row before each month's first
 * transaction and starting a fund stat request for each header month. previousRangeRequest
 * describes the list shown; currentRangeRequest is rewritten by loadStat for every header, and a
 * header takes its amounts from latestStat only while that request's startTime equals the header's
 * month start. Unlike the cash box history, there is no stat cache: every loadStat launches a
 * request.
 */
package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cashbox.LoadFundStat
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.valrebex.bean.req.QueryFundStatReq
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxStatResp
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import java.util.Calendar
import kotlinx.coroutines.launch
import app.event.EventPoster

class FundTransactionHistoryViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Rewritten by each loadStat call before LoadFundStat is launched with this view model.
     */
    val currentRangeRequest = QueryFundStatReq()
    /**
     * Its endTime fixes the month of an empty page's placeholder header.
     */
    val previousRangeRequest = QueryFundStatReq()
    val statData = SingleLiveData<Any?>()
    val transactionData = SingleLiveData<Any?>()
    var transactions = arrayListOf<QueryCashBoxTransactionListResp.CashBoxTransaction>()
    val loadingState = SingleLiveData<Any?>()
    val errorState = SingleLiveData<Any?>()
    var latestStat: QueryCashBoxStatResp? = null

    /**
     * 在每个月份的第一条记录前插入该月的统计项
     */
    fun buildTransactionList(
        transactions: ArrayList<QueryCashBoxTransactionListResp.CashBoxTransaction>?,
        hasMore: Boolean
    ): ArrayList<QueryCashBoxTransactionListResp.CashBoxTransaction> {
        val list = arrayListOf<QueryCashBoxTransactionListResp.CashBoxTransaction>()
        if (transactions.isNullOrEmpty()) {
            // Example: previousRangeRequest.endTime in month 5 gives a header from the start of
            // month 4 to the start of month 5; month -1 rolls back to December of the year before,
            // as Calendar is lenient.
            if (hasMore) {
                val startTime = getMonthStartMillis(
                    getYear(previousRangeRequest.endTime),
                    getMonth(previousRangeRequest.endTime) - 1
                )
                val endTime = getMonthStartMillis(
                    getYear(previousRangeRequest.endTime),
                    getMonth(previousRangeRequest.endTime)
                )
                // The placeholder header starts at zero amounts, and loadStat then asks for its
                // totals.
                list += QueryCashBoxTransactionListResp.CashBoxTransaction(
                    itemType = 1,
                    gmtCreated = startTime,
                    inComeAmount = 0L,
                    payOutAmount = 0L,
                    startTime = startTime,
                    endTime = endTime,
                )
                loadStat(startTime, endTime)
            }
            return list
        }
        for (st in transactions.withIndex()) {
            val tt = st.value
            val startTime = getMonthStartMillis(getYear(tt.gmtCreated), getMonth(tt.gmtCreated))
            val endTime = getMonthStartMillis(getYear(tt.gmtCreated), getMonth(tt.gmtCreated) + 1)
            // Only transactions (itemType 0) get headers; other rows pass through unchanged.
            if (st.value.itemType == 0) {
                var moreItem: QueryCashBoxTransactionListResp.CashBoxTransaction
                // The first transaction of each call always gets a header.
                if (st.index != 0) {
                    val timedItem =
                        EventPoster.itemFromEnd(list, 1) as QueryCashBoxTransactionListResp.CashBoxTransaction
                    val timedStartTime =
                        getMonthStartMillis(getYear(timedItem.gmtCreated), getMonth(timedItem.gmtCreated))
                    //同一个月份，不再插入统计项
                    if (timedStartTime == startTime) {
                        list += tt
                        continue
                    }
                }
                // Amounts default to 0L when latestStat doesn't fit; after loadStat below, only a
                // header of the month it set last can match.
                moreItem = QueryCashBoxTransactionListResp.CashBoxTransaction(
                    itemType = 1,
                    gmtCreated = tt.gmtCreated,
                    inComeAmount = run {
                        if (currentRangeRequest.startTime == startTime) {
                            latestStat?.data?.totalMoneyIn
                        } else {
                            null
                        }
                    } ?: 0L,
                    payOutAmount = run {
                        if (currentRangeRequest.startTime == startTime) {
                            latestStat?.data?.totalMoneyOut
                        } else {
                            null
                        }
                    } ?: 0L,
                    startTime = startTime,
                    endTime = endTime,
                )
                list += moreItem
                loadStat(startTime, endTime)
            }
            list += tt
        }
        return list
    }

    fun getMonth(timestamp: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = timestamp
        return c[Calendar.MONTH]
    }

    fun getYear(timestamp: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = timestamp
        return c[Calendar.YEAR]
    }

    /**
     * clear() zeroes the time fields, so this is midnight of the month's first day in the default
     * time zone; month 12 rolls into the next year.
     */
    fun getMonthStartMillis(year: Int, month: Int): Long {
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month, 1)
        return c.timeInMillis
    }

    /**
     * Every call launches a request, even for a month asked before.
     */
    fun loadStat(startMillis: Long, endMillis: Long) {
        currentRangeRequest.apply {
            this.startTime = startMillis
            this.endTime = endMillis
        }
        viewModelScope.launch(block = LoadFundStat(this, null))
    }
}
