/*
 * Loads a paged transaction history, grouped by month, plus income and payout totals per month,
 * for a MoneyTransferHistoryContract view. loadTransactionData builds a TransHistoryReq, either a
 * fresh window or the page after lastReq, and passes it to fetchTransactions. fetchTransactions
 * merges each Rx result into dataList through addItemsWithMonthHeaders. Each month header inserted
 * there calls getAmountSummary via addMonthHeader, which serves totals from summaryCache or
 * fetches them with a one-row bill query. Requests run on the io scheduler and results are
 * delivered on the Android main thread.
 */
package app.sendmoney

import android.os.Handler
import android.util.Log
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.bill.BillReqNew
import com.galviza.jalrevo.core.bean.bill.BillRsp
import com.galviza.jalrevo.core.bean.bill.TransHistoryReq
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.send_money.contract.MoneyTransferHistoryContract
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import logging.Logger2
import network.NetServices

class MoneyTransferHistoryPresenter : MoneyTransferHistoryContract.Presenter,
    BasePresenter<MoneyTransferHistoryContract.View>() {

    /**
     * Sets the view field that every method below reads; callbacks use ?. so a null view skips
     * their updates, but the cached path of getAmountSummary uses !! and needs a view.
     */
    override fun attachView(view: MoneyTransferHistoryContract.View) {
        this.view = view
    }


    /**
     * Rows shown so far: transactions plus header rows (itemType 1) at each month change; grows
     * across pages and is emptied on a fresh load and in detachView.
     */
    val dataList = ArrayList<TransHistoryRsp.DataBean.ListBean>()
    /**
     * Month totals keyed by "year/month/transType/inOutFlag/status"; only successful responses
     * with extData are stored, so failures are requested again, and entries live until detachView.
     */
    val summaryCache = hashMapOf<String, BillRsp.DataBean.ExtDataBean>()

    companion object {
        val TAG: String = MoneyTransferHistoryPresenter::class.java.simpleName

        /**
         * 获取月份起始时间戳 yyyy/mm/dd 00:00:00
         */
        fun toMonthStartMillis(yearOfInput: Int, monthOfInput: Int): Long {
            // Clearing first zeroes the time fields, so the result is local midnight on day 1;
            // monthOfInput is 1-based and Calendar is lenient, so 13 gives January of year+1 and 0
            // December of year-1.
            val cal = Calendar.getInstance()
            cal.clear()
            cal.set(yearOfInput, monthOfInput - 1, 1)//注意月份需要往前推
            return cal.timeInMillis
        }

        /**
         * 获取所属月份[1-12]
         */
        fun toMonthOfMillis(millis: Long): Int {
            // Uses the default time zone; the result is 1 to 12 and carries no year.
            val cal = Calendar.getInstance()
            cal.timeInMillis = millis
            return cal[Calendar.MONTH] + 1//注意月份需要+1
        }
    }

    override fun loadTransactionData(beginYear: Int, beginMonth: Int, transType: String?, inOutFlag: Int, status:Int, loadMore: Boolean) {
        Logger2.log(
            TAG,
            Log.DEBUG,
            "loadTransactionData: $beginYear/$beginMonth loadMore $loadMore"
        )
        val req = TransHistoryReq()
        val transReq = lastReq
        // Paging keeps the stored window and month and moves one page on, e.g. lastReq at page 2
        // asks for page 3; loadMore with no successful request yet falls through to a fresh load.
        if (loadMore && transReq != null) {
            req.apply {
                beginTime = transReq.beginTime
                endTime = transReq.endTime
                pageNum = transReq.pageNum + 1
                this.beginYear = transReq.beginYear
                this.beginMonth = transReq.beginMonth
            }
        } else {
            dataList.clear()
            req.apply {
                // The window spans two months, from the start of the previous month to the start
                // of the next: beginMonth 5 gives month 4 day 1 up to month 6 day 1.
                beginTime = toMonthStartMillis(beginYear, beginMonth - 1)
                endTime = toMonthStartMillis(beginYear, beginMonth + 1)
                pageNum = 1
                this.beginYear = beginYear
                this.beginMonth = beginMonth
            }
        }
        // Applied in both branches, so page size and filters come from the current arguments even
        // when paging; status stays unset unless positive.
        req.apply {
            pageSize = 10
            this.transType = transType
            this.inOutFlag = inOutFlag
            if(status>0){
                this.status = status
            }
        }
        // fetchTransactions only logs the retry count.
        fetchTransactions(req, 0, loadMore)
    }

    /**上一次获取交易记录的请求*/
    var lastReq: TransHistoryReq? = null



    override fun getAmountSummary(year: Int, month: Int, transType: String?, inOutFlag: Int, status: Int) {
        Logger2.log(TAG, Log.DEBUG, "fetchData: $year/$month/$transType/$inOutFlag/$status")
        // Every argument is part of the key, so any filter change misses the cache; a null
        // transType appears in the key as the text null.
        val key = "$year/$month/$transType/$inOutFlag/$status"
        val cached = summaryCache[key]
        if (cached != null) {
            Logger2.log(TAG, Log.DEBUG, "fetchData: ${cached.inComeAmount}/${cached.payOutAmount}")
            view!!.updateTotalAmount(year, month, cached.inComeAmount, cached.payOutAmount, key)
            // Cached path only: Handler() binds to the calling thread's Looper, and after 200 ms
            // loading is hidden and the empty state shown if dataList has no rows.
            Handler().postDelayed({
                view?.apply {
                    showLoading(false)
                    if (dataList.isEmpty()) {
                        showEmpty()
                    }
                }
            }, 200)
            return
        }
        val req = BillReqNew()
        // Range is from the start of the month up to the start of the next month; month 12 rolls
        // into January of year+1 through toMonthStartMillis.
        req.apply {
            beginTime = toMonthStartMillis(year, month)//每个月的1号
            endTime = toMonthStartMillis(year, month + 1)//下个月的1号
            // Type "00" is sent as transScene and leaves transType unset; any other value, null
            // included, goes to transType.
            if ("00" == transType) {
                transScene = transType
            } else {
                this.transType = transType

            }
            // Asks for one row with totalFlag 1, because only data.extData, the totals, is read
            // from the response.
            pageNum = 1
            pageSize = 1
            totalFlag = 1
            if(inOutFlag>0){
                this.inOutFlag = inOutFlag
            }
            if(status>0){
                this.status = status
            }

        }
        val payApiService = NetServices.ApiClient.client as PayApiService
        payApiService.getBills(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<BillRsp>() {
                // Nothing is cached here, so the next call with this key requests again.
                override fun onError(e: Throwable) {
                    Logger2.log(TAG, Log.DEBUG, "fetchSummary onException $e")
                    view?.showAmountLoadFailed(e.message)
                }

                override fun onNext(t: BillRsp) {
                    t.let {
                        val extData = it.data?.extData
                        // A response without extData neither updates the view nor fills the cache.
                        if (extData != null) {
                            Logger2.log(
                                TAG,
                                Log.DEBUG,
                                "fetchSummary succeed ${extData.inComeAmount}/${extData.payOutAmount}"
                            )
                            //缓存结果
                            this@MoneyTransferHistoryPresenter.summaryCache[key] = extData
                            view?.updateTotalAmount(
                                year,
                                month,
                                extData.inComeAmount,
                                extData.payOutAmount,
                                key
                            )
                        }
                    }
                }

                override fun onComplete() {
                }
            })
    }

    val monthHeaders = ArrayList<TransHistoryRsp.DataBean.ListBean>()

    /**
     * 填充数据
     *
     */
    fun fetchTransactions(req: TransHistoryReq, reTryCount: Int, loadMore: Boolean) {
        Logger2.log(
            TAG,
            Log.DEBUG,
            "fetchData: ${req.beginYear}/${req.beginMonth} noDataCount $reTryCount"
        )
        val payApiService = NetServices.ApiClient.client as PayApiService
        payApiService.getTransactionHistory(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<TransHistoryRsp>() {
                override fun onError(e: Throwable) {
                    Logger2.log(
                        TAG,
                        Log.DEBUG,
                        "fetchData onException $e"
                    )
                    view?.onQueryFailed(e.message)
                }

                override fun onNext(t: TransHistoryRsp) {
                    //加入月份头
                    val data = t.data
                    // dataList gets rows and headers, but the view receives only this page's list;
                    // lastReq moves on only here, so a failed or data-less page is asked for again
                    // by the next loadMore.
                    data?.apply {
                        addItemsWithMonthHeaders(dataList, this.list)
                        view?.showTransactionData(loadMore, this.list)
                        lastReq = req
                    }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 把每个月的头加入列表中
     */
    fun addItemsWithMonthHeaders(
        container: ArrayList<TransHistoryRsp.DataBean.ListBean>,
        src: List<TransHistoryRsp.DataBean.ListBean>
    ) {
        val size = src.size
        // The first item of a batch gets a header unless dataList already ends in that month.
        for (index in 0 until size) {
            val item = src[index]
            if (index == 0) {
                val last = container.lastOrNull()
                if (last == null || toMonthOfMillis(item.updateTime) != toMonthOfMillis(last.updateTime)) {
                    addMonthHeader(container, item)
                }
            }
            // Inside the batch, a header goes before each item whose month number differs from the
            // previous item's: batch [May, May, April] after a container ending in May adds one
            // header, before April.
            if (index > 0) {
                val prev = src[index - 1]
                //更新月份，前后两个不同月
                if (toMonthOfMillis(item.updateTime) != toMonthOfMillis(prev.updateTime)) {
                    addMonthHeader(container, item)
                }
            }
            // Added after any header, so each header sits directly above its month's first item.
            container.add(item)
        }
    }

    /**
     * 添加月份头
     */
    fun addMonthHeader(
        container: ArrayList<TransHistoryRsp.DataBean.ListBean>,
        billsListBean: TransHistoryRsp.DataBean.ListBean
    ) {
        // Header rows copy the item's updateTime, so a later batch comparing with
        // container.lastOrNull() sees the same month even when the last row is a header.
        val header = TransHistoryRsp.DataBean.ListBean()
        with(header) {
            itemType = 1
            updateTime = billsListBean.updateTime
        }
        container.add(header)
        // Year and 1-based month of the item, matching the arguments getAmountSummary expects.
        val cal = Calendar.getInstance()
        cal.timeInMillis = billsListBean.updateTime
        val forItemMonth = cal[Calendar.MONTH] + 1
        val forItemYear = cal[Calendar.YEAR]
        val view = view
        if (view != null) {
            with(view) {
                // Requires the attached view to be a MoneyTransferHistoryFragment; any other
                // implementation makes this cast throw, and its current filters choose which
                // totals are requested, with a null billType sent as "".
                val fragment = this as MoneyTransferHistoryFragment
                getAmountSummary(
                    forItemYear,
                    forItemMonth,
                    fragment.billType ?: "",
                    fragment.billInOut,
                    fragment.billStatus
                )
            }
        }

    }

    override fun detachView() {
        // Emptied before super.detachView so a later attach starts with no rows and no cached
        // totals.
        summaryCache.clear()
        dataList.clear()
        monthHeaders.clear()
        super.detachView()
    }
}
