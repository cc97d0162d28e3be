/*
 * Turns paged cash box transactions into a list with a summary header row before each month's
 * first transaction, and fetches money-in and money-out totals per month or range.
 * previousRangeRequest describes the list being shown, while currentRangeRequest is rewritten by
 * loadStat for every header built. statCache maps a request key to a successful stat answer, so a
 * repeated range needs no network call. Results reach the screen through the MutableLiveData
 * holders, which loadRangeStat sets from viewModelScope.
 */
package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cashbox.QueryCashBoxStat
import app.cashbox.StatUpdateDelay
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.valrebex.bean.req.QueryCashBoxStatReq
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxStatResp
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import java.util.Calendar
import androidx.lifecycle.MutableLiveData
import app.cashbox.LoadCashBoxTransactions
import app.manage.api.ManageApiHolder
import app.util.CommonUtils
import kotlinx.coroutines.launch
import logging.Logger2
import app.event.EventPoster

class CashBoxTransactionHistoryViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Rewritten by every loadStat call; its key indexes statCache, and buildTransactionList fills
     * a header's amounts from latestStat only while its startTime equals that header's month
     * start.
     */
    @JvmField val currentRangeRequest = QueryCashBoxStatReq()
    /**
     * The list query; loadRangeStat takes its fields with a new range, and an empty page's
     * placeholder header is built for the month before its startTime.
     */
    @JvmField val previousRangeRequest = QueryCashBoxStatReq()
    val statData = SingleLiveData<Any?>()
    val transactionData = SingleLiveData<Any?>()
    /**
     * Accumulated rows; requestTransactionList posts a fresh ArrayList of them, so observers never
     * hold this instance.
     */
    var transactions = arrayListOf<QueryCashBoxTransactionListResp.CashBoxTransaction>()
    val loadingState = SingleLiveData<Any?>()
    val errorState = SingleLiveData<Any?>()
    // The order number looked up from a transaction row's payId (the row click fills it).
    val queryOrderNoLiveData = SingleLiveData<Any?>()
    /**
     * Only successful answers are stored, so a failed range is asked again next time.
     */
    val statCache = hashMapOf<String, QueryCashBoxStatResp?>()
    var latestStat: QueryCashBoxStatResp? = null

    /**
     * Money in / money out of the month or range the history screen shows, as display text.
     */
    class MonthStat(val moneyIn: String?, val moneyOut: String?)

    val monthStatLiveData = MutableLiveData<MonthStat?>()
    val messageLiveData = MutableLiveData<String?>()
    /**
     * Carries isFirstPage, letting the observer tell the end of a refresh from the end of a
     * next-page load.
     */
    val loadCompleteLiveData = MutableLiveData<Boolean?>()
    val transactionListLiveData = MutableLiveData<MutableList<QueryCashBoxTransactionListResp.CashBoxTransaction>?>()

    /**
     * Loads one page of the list with previousRangeRequest (refresh replaces, otherwise appends) and
     * posts the built list, then tells the screen the load is over.
     */
    suspend fun requestTransactionList(isFirstPage: Boolean) {
        /**
         * The page load is awaited before the snapshot below, so the posted list already holds the
         * new rows.
         */
        LoadCashBoxTransactions(this, isFirstPage)()
        transactionListLiveData.value = ArrayList(transactions)
        loadCompleteLiveData.value = isFirstPage
    }

    /**
     * Totals of one month (0-based month, as getMonth gives it).
     */
    fun loadMonthStat(year: Int, month: Int) {
        // Calendar is lenient, so month + 1 past December rolls over: month 11 of year Y ends at
        // month 0 of Y + 1.
        loadRangeStat(getMonthStartMillis(year, month), getMonthStartMillis(year, month + 1))
    }

    /**
     * Totals of [startMillis, endMillis) with the list's transaction type; answers from statCache
     * when the same range was asked before.
     */
    fun loadRangeStat(startMillis: Long, endMillis: Long) {
        val req = previousRangeRequest.copy(startTime = startMillis, endTime = endMillis)
        val cacheKey = req.key
        // A cache hit sets the totals at once, without starting a coroutine.
        val cache = statCache[cacheKey]
        if (cache != null) {
            monthStatLiveData.value = toMonthStat(cache)
            return
        }
        viewModelScope.launch {
            try {
                val resp = ManageApiHolder.getInstance().manageApiService.queryCashBoxStat(req)
                if (resp.isSuccess) {
                    statCache[cacheKey] = resp
                    monthStatLiveData.value = toMonthStat(resp)
                } else {
                    messageLiveData.value = resp.respMsg
                }
            } catch (throwable: Throwable) {
                messageLiveData.value = throwable.message
            }
        }
    }

    /**
     * Missing data counts as zero before formatting.
     */
    private fun toMonthStat(resp: QueryCashBoxStatResp): MonthStat = MonthStat(
        CommonUtils.formatCurrency(resp.data?.totalMoneyIn ?: 0L, false),
        CommonUtils.formatCurrency(resp.data?.totalMoneyOut ?: 0L, false)
    )

    /**
     * 在每个月份的第一条记录前插入该月的统计项
     */
    fun buildTransactionList(
        transactions: ArrayList<QueryCashBoxTransactionListResp.CashBoxTransaction>?,
        hasMore: Boolean
    ): ArrayList<QueryCashBoxTransactionListResp.CashBoxTransaction> {
        val list = arrayListOf<QueryCashBoxTransactionListResp.CashBoxTransaction>()
        if (transactions.isNullOrEmpty()) {
            // Example: previousRangeRequest.startTime in month 5 gives one header spanning the
            // start of month 4 to the start of month 5; from month 0, month -1 rolls back to
            // December of the year before.
            if (hasMore) {
                val startTime = getMonthStartMillis(
                    getYear(previousRangeRequest.startTime),
                    getMonth(previousRangeRequest.startTime) - 1
                )
                val endTime = getMonthStartMillis(
                    getYear(previousRangeRequest.startTime),
                    getMonth(previousRangeRequest.startTime)
                )
                // The lone header carries no amounts; loadStat asks for its totals right after.
                list += QueryCashBoxTransactionListResp.CashBoxTransaction(
                    transactionDirection = previousRangeRequest.transactionDirection,
                    itemType = 1,
                    gmtCreated = startTime,
                    startTime = startTime,
                    endTime = endTime
                )
                loadStat(startTime, endTime)
            }
            return list
        }
        for (st in transactions.withIndex()) {
            val tt = st.value
            val startTime = getMonthStartMillis(getYear(tt.gmtCreated), getMonth(tt.gmtCreated))
            val endTime = getMonthStartMillis(getYear(tt.gmtCreated), getMonth(tt.gmtCreated) + 1)
            // Only transactions (itemType 0) get headers; rows of another type, such as headers,
            // are appended unchanged at the end of the loop.
            if (st.value.itemType == 0) {
                var moreItem: QueryCashBoxTransactionListResp.CashBoxTransaction
                // The first transaction of each call always gets a header, even if the previous
                // page ended in the same month.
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
                // Amounts fall back to -1L when latestStat doesn't apply to this month; since
                // loadStat below rewrites currentRangeRequest, a later header in the same pass
                // matches only if its month equals the one loadStat set last.
                moreItem = QueryCashBoxTransactionListResp.CashBoxTransaction(
                    transactionDirection = currentRangeRequest.transactionDirection,
                    itemType = 1,
                    gmtCreated = tt.gmtCreated,
                    inComeAmount = run {
                        if (currentRangeRequest.startTime == startTime) {
                            latestStat?.data?.totalMoneyIn
                        } else {
                            null
                        }
                    } ?: -1L,
                    payOutAmount = run {
                        if (currentRangeRequest.startTime == startTime) {
                            latestStat?.data?.totalMoneyOut
                        } else {
                            null
                        }
                    } ?: -1L,
                    startTime = startTime,
                    endTime = endTime
                )
                list += moreItem
                // Each header starts its own stat request.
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
     * clear() zeroes the time fields, so the result is midnight of the month's first day in the
     * default time zone.
     */
    fun getMonthStartMillis(year: Int, month: Int): Long {
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month, 1)
        return c.timeInMillis
    }

    /**
     * Moves currentRangeRequest to this range; a cached answer is handed to StatUpdateDelay,
     * otherwise QueryCashBoxStat is launched with the key.
     */
    fun loadStat(startMillis: Long, endMillis: Long) {
        currentRangeRequest.apply {
            this.startTime = startMillis
            this.endTime = endMillis
        }
        val cacheKey = currentRangeRequest.key
        val cache = statCache[cacheKey]
        if (cache != null) {
            Logger2.e("CashBox", "${currentRangeRequest.key} : $cache")
            viewModelScope.launch(block = StatUpdateDelay(this, startMillis, cache, null))
        } else {
            viewModelScope.launch(block = QueryCashBoxStat(this, cacheKey, null))
        }
    }
}
