/*
 * Shows a month-by-month list of money transfer records, with a header that names the month of the
 * topmost visible row and that month's in and out totals. Loads go through the presenter via
 * fetchTransactions, and the presenter answers through showTransactionData, updateTotalAmount,
 * showEmpty, stopLoadMore or onQueryFailed. Scrolling adds up smoothDistance, which decides
 * whether the summary header is shown, and requests the summary for the first visible row's month
 * unless the list is empty. Confirming in the month picker reloads only when the chosen month
 * differs. The filters billType, billInOut and billStatus are injected in initView and go with
 * every request.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import android.view.View
import com.galviza.jalrevo.util.ToastUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.bill.BillRsp
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.send_money.adapter.MoneyTransferHistoryAdapter
import com.galviza.jalrevo.send_money.contract.MoneyTransferHistoryContract
import com.blankj.utilcode.util.SizeUtils
import app.resources8.ColorIds
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.resources9.ResourceIds
import app.sendmoney.MoneyTransferHistoryPresenter
import app.sendmoney.ui.MoneyTransferHistoryLoadListener
import app.debug.DispatchRunnable
import app.callbacks3.CallbackDispatcher
import app.util.CommonUtils
import app.log.Logger
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs

/**
 * Route path under which ARouter finds this fragment; the filter fields below are injected from
 * that route's parameters.
 */
@Route(path = "/sm/money_transfer_history_fragment")
class MoneyTransferHistoryFragment : BaseMVPFragment<MoneyTransferHistoryPresenter>(),
    MoneyTransferHistoryContract.View, MonthPickDialog.CallBack {

    /**
     * Set by ARouter.inject in initView from core_bill_status; passed to every transaction and
     * summary request and built into the summary key.
     */
    @JvmField
    @Autowired(name = "core_bill_status")
    var billStatus = 0

    /**
     * Same injection as billStatus; it also controls the header totals: 1 hides the Out total and
     * 2 hides the In total.
     */
    @JvmField
    @Autowired(name = "core_bill_in_out")
    var billInOut = 0

    @JvmField
    @Autowired(name = "core_bill_type")
    var billType: String? = null

    /**
     * Lazy delegates run once and cache the result, so these view lookups must first be read after
     * the fragment's view exists.
     */
    val summaryLayout: LinearLayout? by lazy { view?.findViewById<LinearLayout>(ViewIds.layout_money_transfer_history_summary) }
    private val swipeRecyclerView: SwipeRecyclerView? by lazy { view?.findViewById<SwipeRecyclerView>(ViewIds.money_transfer_history_rec_view) }
    private val monthLabel: TextView? by lazy { view?.findViewById<TextView>(ViewIds.am_header_text_month) }

    val outTextView: TextView? by lazy { view?.findViewById<TextView>(ViewIds.am_header_tv_out) }
    val inTextView: TextView? by lazy { view?.findViewById<TextView>(ViewIds.am_header_tv_in) }

    private var monthPickDialog: MonthPickDialog? = null
    /**
     * Running sum of vertical scroll since the last fresh load; for example, scrolling down 30 px
     * and then up 10 px leaves 20.
     */
    private var smoothDistance = 0
    /**
     * These defaults are replaced by the current month and year in initView.
     */
    @JvmField
    var pickMonth = 5
    @JvmField
    var pickYear = 2018
    /**
     * Created on first use with requireContext, so it must not be touched before the fragment is
     * attached.
     */
    val adapter: MoneyTransferHistoryAdapter by lazy { MoneyTransferHistoryAdapter(requireContext()) }

    override fun getLayoutId(): Int {
        return LayoutIds.sm_fragment_money_transfer_history
    }

    /**
     * Injection comes first so the filter fields are set before any request uses them; the header
     * starts hidden because smoothDistance is still 0.
     */
    override fun initView(): Int {
        ARouter.getInstance().inject(this)

        updateHeaderVisibility()
        swipeRecyclerView?.recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        swipeRecyclerView?.recyclerView?.setItemViewCacheSize(4)

        swipeRecyclerView?.setRefreshEnable(true)

        swipeRecyclerView?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                smoothDistance += dy
                Logger.log("smoothDistance", 3, "$smoothDistance")
                val list = adapter.dataList
                // Only an empty, non-null list stops here; a null list still goes on to the header
                // and summary steps.
                if (list != null && list.size == 0) {
                    return
                }
                updateHeaderVisibility()
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Asks for the totals of whichever month the first visible row belongs to, so
                    // the header follows the scroll position.
                    loadAmountSummary(adapter.getItem(layoutManager.findFirstVisibleItemPosition()) as TransHistoryRsp.DataBean.ListBean?)
                }
            }
        })

        // Replaces the defaults with the current month and year before the first label update and
        // load.
        val now = System.currentTimeMillis()
        pickMonth = CommonUtils.getMonthNumber(now)
        pickYear = CommonUtils.getYear(now)
        updateMonthLabel(pickYear, pickMonth)
        monthPickDialog = MonthPickDialog(activity)
        monthPickDialog?.setShowConfirmBtn(true)
        monthLabel?.setOnClickListener { showMonthPicker() }
        swipeRecyclerView?.setOnLoadListener(MoneyTransferHistoryLoadListener(this))
        swipeRecyclerView?.setAdapter(adapter)
        adapter.itemClickListener = CallbackDispatcher(this, 26)

        // The empty view is built only when none is set, so an existing one is kept.
        if (swipeRecyclerView?.emptyView == null) {
            val emptyView = ModelEmptyView(activity)
            emptyView.iconIv.setImageResource(DrawableIds.cv_empty_no_transaction_history)
            emptyView.messageTv.setText(StringResources.sm_no_collect_record_text)
            emptyView.messageTv.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.sm_color_9076b6))
            swipeRecyclerView?.emptyView = emptyView
        }

        return 0
    }

    /**
     * The current selection is passed to the dialog only when both month and year are positive.
     */
    fun showMonthPicker() {
        monthPickDialog?.show()
        monthPickDialog?.setCanceledOnTouchOutside(true)
        if (pickMonth > 0 && pickYear > 0) {
            monthPickDialog?.setNowPickDate(pickYear, pickMonth)
        }
    }

    /**
     * The old pickYear and pickMonth are compared before being overwritten; with 2024/5 already
     * picked, choosing 2024/5 only relabels, while 2024/6 also reloads.
     */
    override fun onConfirmClick() {
        val selectYear = monthPickDialog?.nowPickYear!!
        val selectMonth = monthPickDialog?.nowPickMonth!!
        updateMonthLabel(selectYear, selectMonth)
        if ((pickMonth != selectMonth || pickYear != selectYear)) {
            fetchTransactions(selectYear, selectMonth, false)
        }
        pickYear = selectYear
        pickMonth = selectMonth
    }

    /**
     * Detaches the dialog callback so a confirm cannot reach a fragment whose view is gone;
     * onResume attaches it again.
     */
    override fun onDestroyView() {
        monthPickDialog?.setCallBack(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        monthPickDialog?.setCallBack(this)
    }

    /**
     * dp2px converts to pixels for the screen density; at density 2.0 the limit is 40 px, so the
     * header appears once smoothDistance exceeds 40.
     */
    fun updateHeaderVisibility() {
        Logger.log("Tamsin", 3, "smoothDistance = $smoothDistance & dip20 = ${SizeUtils.dp2px(20f)}")
        if (smoothDistance > SizeUtils.dp2px(20f)) {
            summaryLayout?.visibility = View.VISIBLE
        } else {
            summaryLayout?.visibility = View.GONE
        }
    }

    /**
     * Calendar.MONTH is zero-based, so a March timestamp gives 2 and the +1 makes it 3. The totals
     * come back through updateTotalAmount.
     */
    fun loadAmountSummary(item: TransHistoryRsp.DataBean.ListBean?) {
        if (item != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = item.updateTime
            val month = calendar[Calendar.MONTH] + 1
            val year = calendar[Calendar.YEAR]
            updateMonthLabel(year, month)
            presenter.getAmountSummary(year, month, billType, billInOut, billStatus)
        }
    }

    /**
     * The month text view is looked up inside summaryLayout; nothing changes when it is missing or
     * month is 0 or less. getMonthName takes a zero-based index, hence month - 1.
     */
    fun updateMonthLabel(year: Int, month: Int) {
        val monthTextView = summaryLayout?.findViewById<TextView>(ViewIds.abl_month_tv)
        if (month <= 0 || monthTextView == null) {
            return
        }
        // The year is only shown for months outside the current year
        if (CommonUtils.getYear(System.currentTimeMillis()) == year) {
            monthTextView.text = CommonUtils.getMonthName(month - 1)
        } else {
            monthTextView.text = "${CommonUtils.getMonthName(month - 1)} $year"
        }
    }

    /**
     * Loads the month held in pickYear and pickMonth, which initView sets to the current month.
     */
    override fun loadData() {
        super.loadData()
        fetchTransactions(pickYear, pickMonth, false)
    }

    /**
     * The summary is requested only for a fresh load with rows, using the first row. The list is
     * copied into a new ArrayList, and null is passed on as null.
     */
    override fun showTransactionData(loadMore: Boolean, list: MutableList<TransHistoryRsp.DataBean.ListBean>?) {
        if (!list.isNullOrEmpty() && !loadMore) {
            loadAmountSummary(list[0])
        }
        adapter.dataList = if (list != null) ArrayList(list) else null
        adapter.notifyDataSetChanged()
    }

    /**
     * The key uses the same format as the request, for example 2024, 3, a null billType, 0 and 0
     * give "2024/3/null/0/0", so a late reply for another month or filter is dropped.
     */
    override fun updateTotalAmount(
        year: Int,
        month: Int,
        income: Long,
        payout: Long,
        key: String
    ) {
        // Ignore results that belong to another month or filter
        val summaryKey = "$year/$month/$billType/$billInOut/$billStatus"
        if (summaryKey == key) {
            // Both totals are made visible first, so a hide from an earlier call does not remain.
            outTextView?.visibility = View.VISIBLE
            inTextView?.visibility = View.VISIBLE

            if (billInOut == 1) {
                outTextView?.visibility = View.GONE
            } else if (billInOut == 2) {
                inTextView?.visibility = View.GONE
            }

            inTextView?.text = ScreenHelpers.newSpan("In  ")
                .setForegroundColor(ContextCompat.getColor(requireContext(), ColorIds.sm_color_858a8f))
                .append(CommonUtils.formatCurrency((income), false))
                .create()

            // Payout goes through abs, so -1500 and 1500 are shown the same.
            outTextView?.text =
                ScreenHelpers.newSpan("Out  ")
                    .setForegroundColor(ContextCompat.getColor(requireContext(), ColorIds.sm_color_858a8f))
                    .append(CommonUtils.formatCurrency(abs(payout), false))
                    .create()
        }
    }

    /**
     * A fresh load resets the scroll distance and hides the header; load-more keeps both, because
     * rows are added below the current position.
     */
    fun fetchTransactions(year: Int, month: Int, loadMore: Boolean) {
        if (!loadMore) {
            smoothDistance = 0
            updateHeaderVisibility()
        }
        presenter.loadTransactionData(year, month, billType, billInOut, billStatus, loadMore)
    }

    /**
     * Ends both the refresh and the load-more state, then shows the end-of-list text in the
     * footer.
     */
    override fun stopLoadMore() {
        swipeRecyclerView?.setRefreshing(false)
        swipeRecyclerView?.stopLoadingMore()
        swipeRecyclerView?.showNoMoreText(getString(ResourceIds.core_list_end))
    }

    override fun showLoading(show: Boolean) {
        showLoadingDialog(show)
    }

    /**
     * Stops the pull-to-refresh spinner and shows the empty view built in initView.
     */
    override fun showEmpty() {
        swipeRecyclerView?.setRefreshing(false)
        swipeRecyclerView?.emptyView?.visibility = View.VISIBLE
    }

    /**
     * Failures of the summary request are shown only as a toast; the list is left as it is.
     */
    override fun showAmountLoadFailed(message: String?) {
        ToastUtils.showLong(message)
    }

    /**
     * Ends the refresh or load-more and shows the failure in the list footer.
     */
    override fun onQueryFailed(message: String?) {
        swipeRecyclerView?.onError(message)
    }

    override fun createPresenter(): IBasePresenter<*> {
        return MoneyTransferHistoryPresenter()
    }

    fun getToolbarId(): Int {
        return 0
    }

    /**
     * Copies the month totals into every row whose itemType is 1 and whose updateTime falls in the
     * given year and month. Rows that already hold these amounts are left alone, and a redraw
     * happens only if some row changed.
     */
    fun updateItemAmounts(year: Int, month: Int, amountData: BillRsp.DataBean.ExtDataBean) {
        val list = adapter.dataList as List<TransHistoryRsp.DataBean.ListBean>
        var isChange = false
        for (item in list) {
            if (item.itemType == 1) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = item.updateTime

                val itemYear = calendar.get(Calendar.YEAR)
                val monthCalendar = Calendar.getInstance()
                monthCalendar.timeInMillis = item.updateTime
                val itemMonth = monthCalendar.get(Calendar.MONTH) + 1

                if (itemMonth == month && itemYear == year) {
                    if ((item.inComeAmount != amountData.inComeAmount
                                || item.payOutAmount != amountData.payOutAmount)
                    ) {
                        item.inComeAmount = amountData.inComeAmount
                        item.payOutAmount = amountData.payOutAmount
                        isChange = true
                    }
                }
            }
        }
        // RecyclerView throws if notifyDataSetChanged is called while it computes a layout, so in
        // that case a runnable is posted to run later.
        if (isChange) {
            if (swipeRecyclerView != null && swipeRecyclerView!!.recyclerView != null
                && swipeRecyclerView!!.recyclerView.isComputingLayout
            ) {
                swipeRecyclerView?.post(DispatchRunnable(this, 14))
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Integer constant with value 0 held in the companion object.
         */
        const val DEFAULT_INT = 0
    }
}
