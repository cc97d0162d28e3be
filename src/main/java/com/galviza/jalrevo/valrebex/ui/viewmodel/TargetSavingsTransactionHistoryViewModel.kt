/*
 * Holds the state of a target savings transaction history and turns a page of transactions into a
 * list with a month header row before the first transaction of each month. Page loads go through
 * TargetSavingsHistoryLoader. Each header that buildHistoryList adds calls loadHistory, which
 * points the shared currentStatReq at that month and launches LoadTargetSavingsStat. A header
 * takes its totals from statResp only when currentStatReq already covers its month at the moment
 * it is built; otherwise it carries zeros. Transactions have itemType 0 and headers have itemType
 * 1.
 */
package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cashbox.LoadTargetSavingsStat
import app.cashbox.TargetSavingsHistoryLoader
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.valrebex.bean.req.QueryCashBoxStatReq
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxStatResp
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import java.util.Calendar
import kotlinx.coroutines.launch

class TargetSavingsTransactionHistoryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read by buildHistoryList for header totals; a null value, or null data, gives 0 for both
     * totals.
     */
    var statResp: QueryCashBoxStatResp? = null

    /** 当前加载月份的 stat 请求，用于给月份头填充该月的统计数据  */
    @JvmField val currentStatReq: QueryCashBoxStatReq = QueryCashBoxStatReq()

    /** 当没有交易数据的时候，请求上个月的数据 */
    @JvmField val lastMonthStatReq: QueryCashBoxStatReq = QueryCashBoxStatReq()

    val transactionsLiveData: SingleLiveData<ArrayList<QueryCashBoxTransactionListResp.CashBoxTransaction>> = SingleLiveData()

    val loadingLiveData: SingleLiveData<Boolean> = SingleLiveData()

    var transactionList = arrayListOf<QueryCashBoxTransactionListResp.CashBoxTransaction>()

    val summaryLiveData: SingleLiveData<QueryCashBoxStatResp> = SingleLiveData()

    val errorLiveData: SingleLiveData<String> = SingleLiveData()

    /** The month totals as SuccessResult(QueryCashBoxStatResp), beside summaryLiveData. */
    val statLiveData: SingleLiveData<Any?> = SingleLiveData()

    /** The built list as SuccessResult(list), or ErrorResult(message) when the page fails. */
    val transactionListLiveData: SingleLiveData<Any?> = SingleLiveData()

    /** Messages for the screen to show. */
    val messageLiveData: SingleLiveData<Any?> = SingleLiveData()

    /** Set after every page load: true for a first page, false for a further page. */
    val refreshFinishedLiveData: SingleLiveData<Boolean?> = SingleLiveData()

    /**
     * Loads one page with lastMonthStatReq (a refresh replaces the list, otherwise the page is
     * appended); the loader posts the list and the end of the load.
     */
    suspend fun queryTransactionList(isRefresh: Boolean) {
        // Builds a fresh loader for each call and invokes it with viewModelScope, not the caller's
        // scope.
        TargetSavingsHistoryLoader(this, isRefresh)(viewModelScope)
    }

    /**
     * 在每个月份的第一笔交易前添加月份头
     */
    fun buildHistoryList(
        originList: ArrayList<QueryCashBoxTransactionListResp.CashBoxTransaction>?,
        isShowEmptyMonth: Boolean,
    ): ArrayList<QueryCashBoxTransactionListResp.CashBoxTransaction> {

        // A new list is built on every call: originList is only read, and each of its items is
        // added here in order.
        val newList = arrayListOf<QueryCashBoxTransactionListResp.CashBoxTransaction>()
        // A null or empty page goes straight to the empty-month branch.
        if (!originList.isNullOrEmpty()) {
            originList.forEachIndexed { index, transaction ->
                val startOfMonth = startOfMonth(
                    yearOf(transaction.gmtCreated),
                    monthOf(transaction.gmtCreated)
                )
                // For month 11 this asks for month 12, which the lenient Calendar rolls over to
                // month 0 of the next year.
                val startOfNextMonth = startOfMonth(
                    yearOf(transaction.gmtCreated),
                    monthOf(transaction.gmtCreated) + 1
                )
                // The upper bound is the first instant of the next month, not the last instant of
                // this one.
                val endOfMonth = startOfNextMonth

                //当前月份有交易的情况下
                if (transaction.itemType == 0) {
                    var isSameMonth = false
                    // The first item of a call has nothing before it to compare with, so if its
                    // itemType is 0 it always gets a header, even when the previous page ended in
                    // the same month.
                    if (index != 0) {
                        //与上一条比较，如果还是同一个月，不再添加月份头
                        val preTransaction = newList[newList.size - 1]
                        // newList's last entry is the previous originList item, appended at the
                        // end of the previous pass; equal month starts mean the same year and
                        // month.
                        isSameMonth = startOfMonth == startOfMonth(
                            yearOf(preTransaction.gmtCreated),
                            monthOf(preTransaction.gmtCreated)
                        )
                    }
                    // A new month, or the first item, adds one header and starts that month's stat
                    // load.
                    if (!isSameMonth) {
                        //否则算一个月开始，应该添加一个新月开始的头
                        val totalMoneyIn: Long
                        val totalMoneyOut: Long
                        // Within one call, currentStatReq holds the range set by the previous
                        // header's loadHistory. A header therefore gets totals only when its month
                        // start equals that stored start.
                        if (currentStatReq.startTime == startOfMonth) {
                            totalMoneyIn = statResp?.data?.totalMoneyIn ?: 0L
                            totalMoneyOut = statResp?.data?.totalMoneyOut ?: 0L
                        } else {
                            totalMoneyIn = 0L
                            totalMoneyOut = 0L
                        }
                        //一个新的月份头
                        val startOfMonthTransaction =
                            QueryCashBoxTransactionListResp.CashBoxTransaction(
                                transactionDirection = currentStatReq.transactionDirection,
                                gmtCreated = transaction.gmtCreated,
                                itemType = 1,
                                inComeAmount = totalMoneyIn,
                                payOutAmount = totalMoneyOut,
                                startTime = startOfMonth,
                                endTime = endOfMonth
                            )
                        newList.add(startOfMonthTransaction)

                        //起始时间，为月份开头，结束时间为下个月月份的开头
                        //            10.1 - 11.1
                        loadHistory(startOfMonth, endOfMonth)
                    }
                }
                //添加当前月份的下一笔数据
                newList.add(transaction)
            }
        } else {
            //列表为空的时候，展示上一个月，直接显示月份头，空数据
            if (isShowEmptyMonth) {
                // The header covers the month before the one that contains
                // lastMonthStatReq.endTime; when that month is 0, the -1 rolls back to month 11 of
                // the previous year.
                val startOfMonth = startOfMonth(
                    yearOf(lastMonthStatReq.endTime),
                    monthOf(lastMonthStatReq.endTime) - 1
                )

                // Ends at the start of endTime's own month, so the range spans exactly one
                // calendar month.
                val endOfMonth = startOfMonth(
                    yearOf(lastMonthStatReq.endTime),
                    monthOf(lastMonthStatReq.endTime)
                )
                //一个新的月份头
                val startOfMonthTransaction = QueryCashBoxTransactionListResp.CashBoxTransaction(
                    transactionDirection = lastMonthStatReq.transactionDirection,
                    gmtCreated = startOfMonth,
                    itemType = 1,
                    inComeAmount = 0L,
                    payOutAmount = 0L,
                    startTime = startOfMonth,
                    endTime = endOfMonth
                )
                newList.add(startOfMonthTransaction)
                // This empty header also starts a stat load, leaving currentStatReq pointed at
                // that previous month.
                loadHistory(startOfMonth, endOfMonth)
            }
        }

        // For null or empty input with isShowEmptyMonth false, this returns an empty list.
        return newList
    }

    /**
     * Uses the default time zone; the result runs from 0 for January to 11, the range startOfMonth
     * expects.
     */
    fun monthOf(date: Long): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = date
        return cal[Calendar.MONTH]
    }

    fun yearOf(date: Long): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = date
        return cal[Calendar.YEAR]
    }

    /**
     * @param year - the year
     * @param month - the month of the year, from 0 to 11
     */
    fun startOfMonth(year: Int, month: Int): Long {
        val cal = Calendar.getInstance()
        // clear() zeroes every field, so the result is midnight on day 1 in the default time zone
        // instead of carrying the current time of day.
        cal.clear()
        // Kotlin's indexed set calls Calendar.set(year, month, 1); a month outside 0 to 11 rolls
        // over into the adjacent year.
        cal[year, month] = 1
        return cal.timeInMillis
    }

    /**
     * Stores the range on currentStatReq and starts a stat load for it; each call overwrites the
     * range the previous call stored.
     */
    fun loadHistory(startTime: Long, endTime: Long) {
        currentStatReq.startTime = startTime
        currentStatReq.endTime = endTime
        // Each header in one build starts its own coroutine, and all of these coroutines share the
        // same currentStatReq instance.
        viewModelScope.launch {
            LoadTargetSavingsStat(this@TargetSavingsTransactionHistoryViewModel)()
        }
    }
}
