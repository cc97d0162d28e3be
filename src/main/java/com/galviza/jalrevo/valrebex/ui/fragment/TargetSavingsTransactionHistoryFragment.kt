/*
 * Shows a paged, pull-to-refresh list of savings transactions with a month label, in/out totals
 * and a filter, all fed by LiveData from TargetSavingsTransactionHistoryViewModel. initView binds
 * views and listeners and sets the current month. loadData then triggers the first refresh, and
 * refreshData fills the view model's lastMonthStatReq before launching queryTransactionList.
 * Results come back through the observers registered in initData, which update the adapter by full
 * replacement or by DiffUtil and reset the swipe state. Scrolling derives a month from the first
 * visible item, relabels the header and requests that month's history.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.core.ui.widget.TransFilterLayout
import com.galviza.jalrevo.custom_view.EmptyView
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.viewholder.BaseDiffCallback
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxStatResp
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxTransactionAdapter
import com.galviza.jalrevo.valrebex.ui.viewmodel.TargetSavingsTransactionHistoryViewModel
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils
import java.util.Calendar
import kotlinx.coroutines.launch
import app.util.CommonUtils

class TargetSavingsTransactionHistoryFragment :
    BaseMvvmFragment<TargetSavingsTransactionHistoryViewModel>() {

    companion object {
        fun newInstance() = TargetSavingsTransactionHistoryFragment()

        /**
         * Returns local midnight on day 1 of the given one-based month; clear() drops the current
         * time of day. The lenient default Calendar rolls month 13 into January of the next year,
         * which the month + 1 callers rely on for an exclusive end bound.
         */
        fun monthStartMillis(year: Int, monthOneBased: Int): Long {
            val c = Calendar.getInstance()
            c.clear()
            c.set(year, monthOneBased - 1, 1)
            return c.timeInMillis
        }
    }

    /**
     * Looked up from the current view on each access, so a recreated content view is used. Null
     * when there is no view.
     */
    val swipeRecyclerView: SwipeRecyclerView?
        get() = view?.findViewById<SwipeRecyclerView>(R.id.rv_condition_layout)
    val filterLayout: TransFilterLayout?
        get() = view?.findViewById<TransFilterLayout>(R.id.abl_rl_filter)
    private val titleBar: PpTitleBar? get() = view?.findViewById<PpTitleBar>(R.id.abl_title_bar)

    var monthText: TextView? = null
    var monthPickDialog: MonthPickDialog? = null
    /**
     * Created in initView but attached to the dialog only in onResume, and detached in
     * onDestroyView.
     */
    private var monthPickListener: MonthPickDialog.CallBack? = null

    val transactionAdapter: CashBoxTransactionAdapter =
        CashBoxTransactionAdapter(useDefaultIcon = true)

    /**
     * Sum of vertical scroll deltas in pixels since the last refresh reset. It decides whether
     * containerTop is shown.
     */
    private var scrollOffset = 0
    private var containerTop: LinearLayout? = null
    /**
     * These defaults are overwritten with the current year and month at the end of initView.
     */
    @JvmField var endMonth = 5
    @JvmField var endYear = 2018

    var moneyInText: TextView? = null
    var moneyOutText: TextView? = null

    /** The in/out summary row; the filter shows it again once it resets the totals. */
    @JvmField var summaryContainer: View? = null

    override fun getLayoutId(): Int {
        return R.layout.mm_target_savings_transaction_history_fragment
    }

    override fun initData() {
        // A value that is not a SuccessResult carrying a QueryCashBoxStatResp leaves both totals
        // null, which blanks the two text views.
        viewModel?.statLiveData?.observe(this) { value ->
            val stat = (value as? SuccessResult<*>)?.data as? QueryCashBoxStatResp
            moneyInText?.text = stat?.totalIn?.toString()
            moneyOutText?.text = stat?.totalOut?.toString()
        }
        // The same update rules as FundTransactionHistoryObserver's list path, except that the
        // adapter receives a mutable copy of the data rather than the result's own list.
        viewModel?.transactionListLiveData?.observe(this) { value ->
            val result: ResultState<List<QueryCashBoxTransactionListResp.CashBoxTransaction>?> =
                value as ResultState<List<QueryCashBoxTransactionListResp.CashBoxTransaction>?>
            when (result) {
                is LoadingState -> {
                }
                is SuccessResult -> {
                    val data = result.data
                    val oldData = transactionAdapter.transactions
                    // When a refresh returns an empty or null list, the adapter list becomes an
                    // empty copy or null, and the whole adapter is redrawn without diffing.
                    if (oldData == null || oldData.isEmpty() || data == null || data.isEmpty()) {
                        transactionAdapter.transactions = data?.toMutableList()
                        transactionAdapter.notifyDataSetChanged()
                    } else {
                        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                            object :
                                BaseDiffCallback<QueryCashBoxTransactionListResp.CashBoxTransaction>(
                                    oldData,
                                    data
                                ) {
                                override fun areContentsTheSame(
                                    oldPosition: Int,
                                    newPosition: Int
                                ): Boolean {
                                    val oldItem = oldList[oldPosition]
                                    val newItem = newList[newPosition]
                                    return oldItem.transactionStatus == newItem.transactionStatus &&
                                            oldItem.transactionDirection == newItem.transactionDirection
                                }

                                // An item keeps its identity across reloads by payId, falling back
                                // to startTime only when both payIds are empty.
                                override fun areItemsTheSame(
                                    oldPosition: Int,
                                    newPosition: Int
                                ): Boolean {
                                    val oldItem = oldList[oldPosition]
                                    val newItem = newList[newPosition]
                                    return if (TextUtils.isEmpty(oldItem.payId) && TextUtils.isEmpty(
                                            newItem.payId
                                        )
                                    ) {
                                        oldItem.startTime == newItem.startTime
                                    } else TextUtils.equals(
                                        oldItem.payId,
                                        newItem.payId
                                    )
                                }

                                // Only a changed status or direction is written into the Bundle,
                                // under the same keys as the fund history observer.
                                override fun getChangePayload(
                                    oldPosition: Int,
                                    newPosition: Int
                                ): Any {
                                    val diff = Bundle()
                                    val oldItem = oldList[oldPosition]
                                    val newItem = newList[newPosition]
                                    if (oldItem.transactionStatus != newItem.transactionStatus) {
                                        diff.putInt(
                                            "key_transaction_status",
                                            newItem.transactionStatus
                                        )
                                    }
                                    if (oldItem.transactionDirection != newItem.transactionDirection) {
                                        diff.putInt(
                                            "key_transaction_direction",
                                            newItem.transactionDirection
                                        )
                                    }
                                    return diff
                                }
                            },
                            true
                        )
                        // Assigned before dispatchUpdatesTo so that rebinding triggered by the
                        // update reads the new copy.
                        transactionAdapter.transactions = data.toMutableList()
                        diffResult.dispatchUpdatesTo(transactionAdapter)
                    }
                }
                is ErrorResult -> {
                    ToastUtils.showLong(result.error)
                }
            }
        }
        viewModel?.messageLiveData?.observe(this) { value ->
            ToastUtils.showLong(value as? String)
        }
        // A non-null value ends any load-more. Only true also stops the refresh spinner and
        // scrolls to the top.
        viewModel?.refreshFinishedLiveData?.observe(this) { value ->
            if (value != null) {
                if (value as Boolean) {
                    swipeRecyclerView?.setRefreshing(false)
                    swipeRecyclerView?.recyclerView?.scrollToPosition(0)
                }
                swipeRecyclerView?.stopLoadingMore()
                swipeRecyclerView?.showNoMoreText("--- End ---")
            }
        }
    }

    /**
     * Every lookup goes through requireView(), so this must run after the content view exists. The
     * month fields are replaced after all listeners are wired, and super.initView() runs last.
     */
    override fun initView(): Int {
        containerTop = requireView().findViewById(R.id.ll_container_top)
        monthText = requireView().findViewById(R.id.abl_month_tv)
        moneyInText = requireView().findViewById(R.id.money_in_textViewSummary)
        moneyOutText = requireView().findViewById(R.id.money_out_textViewSummary)
        summaryContainer = requireView().findViewById(R.id.summaryContainer)

        monthPickDialog = MonthPickDialog(activity).apply {
            setShowConfirmBtn(true)
        }
        monthPickListener = MonthPickCallback(this, 2)

        titleBar?.setBackButtonClickListener {
            activity?.finish()
        }
        filterLayout?.setOnSelectListener(TargetSavingsHistoryFilterListener(this))
        filterLayout?.findViewById<View>(com.galviza.jalrevo.core.R.id.flFilter)?.setOnClickListener {
            filterLayout?.show()
        }
        // Both gestures go through refreshData: pull-to-refresh resets paging to page 1, while
        // load-more leaves pageNum as it is.
        swipeRecyclerView?.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onRefresh() {
                refreshData(true)
            }

            override fun onLoadMore() {
                refreshData(false)
            }
        })
        // Row taps do nothing. The retry action in a row opens the status follow-up dialog for
        // that row's transaction, using the child fragment manager.
        transactionAdapter.setItemClickListener { }
        transactionAdapter.setListener(object : CashBoxTransactionAdapter.CashBoxListener {
            override fun onClickRetry(data: QueryCashBoxTransactionListResp.CashBoxTransaction?) {
                showTransactionStatusFollowDialog(childFragmentManager, data)
            }
        })

        monthText?.setOnClickListener {
            showMonthPicker()
        }

        swipeRecyclerView?.setRefreshEnable(true)
        swipeRecyclerView?.setLoadMoreEnable(true)
        // The onScrolled handler reads the first visible position only from a LinearLayoutManager,
        // so this choice is what enables the month tracking.
        swipeRecyclerView?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        swipeRecyclerView?.setAdapter(transactionAdapter)
        swipeRecyclerView?.let {
            val emptyView = EmptyView(requireContext())
            emptyView.setTips(getString(R.string.mm_no_transaction_record))
            it.setEmptyView(emptyView)
        }

        swipeRecyclerView?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling toward later items, so the running sum measures
                // distance from the top since the last refresh reset.
                scrollOffset += dy
                val transactions = transactionAdapter.transactions
                // A non-null empty list stops here, leaving the header and month label untouched.
                // A null list still reaches the header toggle.
                if (transactions != null && transactions.size == 0) {
                    return
                }
                // The header appears once the list has scrolled more than 20 dp. On a density-3
                // screen that is 60 px, so it shows from 61 px on.
                if (scrollOffset > SizeUtils.dp2px(20f)) {
                    containerTop?.visibility = View.VISIBLE
                } else {
                    containerTop?.visibility = View.GONE
                }

                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // The first visible row supplies the month: its gmtCreated is read in the
                    // default time zone. The range from that month's start to the next month's
                    // start is requested on each scroll callback that finds a row.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val transaction = transactionAdapter.transactions?.get(firstVisibleItemPosition)
                    if (transaction != null) {
                        val c = Calendar.getInstance()
                        c.timeInMillis = transaction.gmtCreated
                        // Calendar.MONTH is zero-based, so December gives 11 and becomes 12 here.
                        // This matches the one-based month used by updateMonthText and
                        // monthStartMillis.
                        val month = c.get(Calendar.MONTH) + 1

                        val year = c.get(Calendar.YEAR)
                        updateMonthText(year, month)
                        viewModel?.loadHistory(
                            monthStartMillis(year, month),
                            monthStartMillis(year, month + 1)
                        )
                    }
                }
            }
        })

        // These current values become the upper month bound used by refreshData and the month that
        // showMonthPicker preselects.
        val currentTimeMillis = System.currentTimeMillis()
        endMonth = CommonUtils.getMonthNumber(currentTimeMillis)
        endYear = CommonUtils.getYear(currentTimeMillis)
        updateMonthText(endYear, endMonth)
        super.initView()
        return 0
    }

    /**
     * The filter's business type is set before the first refresh is requested.
     */
    override fun loadData() {
        filterLayout?.setBusinessType(1)
        refreshData(true)
    }

    /**
     * Clearing the callback here, and setting it again in onResume, keeps the dialog from calling
     * back into this fragment between view destruction and the next resume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        monthPickDialog?.setCallBack(null)
    }

    override fun onResume() {
        super.onResume()
        monthPickDialog?.setCallBack(monthPickListener)
    }

    /**
     * With isRefresh true, this resets the scroll offset, the header and pageNum, and sets
     * endTime. With false, it leaves pageNum unchanged here.
     */
    fun refreshData(isRefresh: Boolean) {
        if (isRefresh) {
            scrollOffset = 0
            // dp2px of 20 dp is positive for a positive screen density, so this check hides
            // containerTop on a refresh.
            if (SizeUtils.dp2px(20f) < 0) {
                containerTop?.visibility = View.VISIBLE
            } else {
                containerTop?.visibility = View.GONE
            }
            // endTime is the exclusive end of the end month. With endMonth 12 the call asks for
            // month 13, which Calendar rolls to the first of January of endYear + 1.
            viewModel?.lastMonthStatReq?.endTime = monthStartMillis(endYear, endMonth + 1)
        }
        viewModel?.run {
            startOfMonth(
                yearOf(System.currentTimeMillis()),
                monthOf(System.currentTimeMillis())
            )
            val date = lastMonthStatReq
            if (isRefresh) {
                date.pageNum = 1
            }
            // Page size and start time are written on every call, load-more included; pageNum is
            // reset only for a refresh.
            date.pageSize = 20
            date.startTime = -1L
            // The query runs in viewModelScope, so it is tied to the view model's lifetime rather
            // than the view's. Its results arrive through the observers registered in initData.
            viewModelScope.launch {
                queryTransactionList(isRefresh)
            }
        }
    }

    fun showMonthPicker() {
        monthPickDialog?.show()
        monthPickDialog?.setCanceledOnTouchOutside(true)
        // The stored month is preselected only when both parts are positive; otherwise no
        // preselection is made.
        if (endMonth > 0 && endYear > 0) {
            monthPickDialog?.setNowPickDate(endYear, endMonth)
        }
    }

    /**
     * Does nothing before initView has bound monthText, or for a month of 0 or less. In the
     * current year only the month name is shown. For any other year the year is appended: month 3
     * of another year gives getMonthName(2), a space and the year, because the name lookup takes a
     * zero-based index.
     */
    fun updateMonthText(year: Int, month: Int) {
        if (month <= 0 || monthText == null) {
            return
        }
        if (CommonUtils.getYear(System.currentTimeMillis()) == year) {
            monthText?.text = CommonUtils.getMonthName(month - 1)
        } else {
            monthText?.text = CommonUtils.getMonthName(month - 1) + " " + year
        }
    }
}
