/*
 * Shows a cash box's transaction history as a paged, pull-to-refresh list, with a month label and
 * summary totals above it. initView wires the views, filter, month picker and paging listeners and
 * sets the month to the current one. loadData pushes the filter and page state into the view
 * model's two range requests and starts the list request. initData's observers then feed results
 * back into the adapter through a DiffUtil pass and update the totals. While the user scrolls, the
 * month label follows the first visible row, and that month's totals are requested.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources12.ViewIds
import app.resources9.ViewIds as CoreViewIds
import app.util.CommonUtils
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.core.ui.widget.TransFilterLayout
import com.galviza.jalrevo.custom_view.EmptyView
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxStatResp
import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxTransactionAdapter
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel
import com.blankj.utilcode.util.SizeUtils
import com.google.firebase.crashlytics.internal.concurrency.ListenerDispatcher
import kotlinx.coroutines.launch
import java.util.Calendar

class CashBoxTransactionHistoryFragment : BaseMvvmFragment<CashBoxTransactionHistoryViewModel>(){
    var containerTop: LinearLayout? = null
    var monthTv: TextView? = null
    /**
     * Running sum of vertical scroll deltas in pixels; once it passes 20dp the top container is
     * shown. It is reset to zero on every first-page load.
     */
    private var scrollOffset = 0

    var moneyInTv: TextView? = null
    var moneyOutTv: TextView? = null
    /**
     * -1 means no type filter; loadData() only applies a preset type when it is above 0.
     */
    var transactionType: Int = -1

    private val swipeViewLazy: Lazy<SwipeRecyclerView?> =
        lazy { requireView().findViewById<SwipeRecyclerView>(ViewIds.recycler_view) }
    val filterLayoutLazy: Lazy<TransFilterLayout?> =
        lazy { requireView().findViewById<TransFilterLayout>(ViewIds.trans_filter_layout) }
    private val titleBarLazy: Lazy<PpTitleBar?> =
        lazy { requireView().findViewById<PpTitleBar>(ViewIds.title_bar) }


    val adapter: CashBoxTransactionAdapter =
        CashBoxTransactionAdapter()

    private var pickListener: MonthPickCallback? = null
    /**
     * Placeholder only; initView replaces month and year with the current time before anything
     * loads.
     */
    @JvmField var month = 5
    var year = 2018
    var monthPickDialog: MonthPickDialog? = null
    override fun getLayoutId(): Int = LayoutIds.mm_cash_box_transaction_history_fragment

    override fun initData() {
        viewModel?.monthStatLiveData?.observe(this) { stat ->
            moneyInTv?.text = stat?.moneyIn
            moneyOutTv?.text = stat?.moneyOut
        }
        val messageLiveData = viewModel?.messageLiveData
        if (messageLiveData != null) {
            // The observer is registered with the fragment as lifecycle owner, so toasts appear
            // only while the fragment is at least started.
            messageLiveData.observe(this) { message ->
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    // Clearing the value keeps the same message from being toasted again when a
                    // new observer attaches, for example after the view is recreated. The null
                    // this posts is skipped by the isNullOrEmpty check.
                    messageLiveData.value = null
                }
            }
        }
        val loadCompleteLiveData = viewModel?.loadCompleteLiveData
        if (loadCompleteLiveData != null) {
            loadCompleteLiveData.observe(this) { complete ->
                // Cleared for the same reason, so a stale completion is not handed to a later
                // observer. The null that follows is skipped.
                if (complete != null) {
                    loadCompleteLiveData.value = null
                }
            }
        }
        viewModel?.transactionListLiveData?.observe(this) { list ->
            val diffResult = DiffUtil.calculateDiff(DiffResultCallback(adapter.data, list))
            adapter.data = list
            diffResult.dispatchUpdatesTo(adapter)
        }
        // A month's totals arrive after its header row, keyed by the month's start time; they
        // fill that month's header.
        viewModel?.statData?.observe(this) { result ->
            val stat = ((result as? SuccessResult<*>)?.data as? QueryCashBoxStatResp)?.data ?: return@observe
            // Without a Long key there is no header to match, so the result is dropped.
            val monthStart = viewModel?.statData?.pendingValue as? Long ?: return@observe
            adapter.updateAmounts(monthStart, stat.totalMoneyIn ?: 0L, stat.totalMoneyOut ?: 0L)
        }
    }

    override fun initView(): Int {
        containerTop = requireView().findViewById(ViewIds.ll_container_top)
        monthTv = requireView().findViewById(ViewIds.abl_month_tv )
        moneyInTv = requireView().findViewById(ViewIds.money_in_textViewSummary)
        moneyOutTv = requireView().findViewById(ViewIds.money_out_textViewSummary)

        monthPickDialog = MonthPickDialog(activity).apply {
            setShowConfirmBtn(true)
        }
        // Stored here rather than attached at once; onResume attaches it and onDestroyView
        // detaches it.
        pickListener = MonthPickCallback(this, 0)
        titleBarLazy.value?.setBackButtonClickListener(View.OnClickListener {
            activity?.finish()
        })

        filterLayoutLazy.value?.setOnSelectListener { type: Int -> // 更新内容
            if (transactionType != type) {
                transactionType = type
                viewModel?.previousRangeRequest?.transactionType = type
                viewModel?.currentRangeRequest?.transactionType = type
                loadData(true)
            }
        }
        filterLayoutLazy.value?.findViewById<View?>(CoreViewIds.flFilter)?.setOnClickListener {
            filterLayoutLazy.value?.changeStatus()
        }

        getSwipeRecyclerView()?.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onRefresh() {
                loadData(true)
            }

            override fun onLoadMore() {
                loadData(false)
            }
        })
        adapter.itemClickListener = ListenerDispatcher(this, 25)
        adapter.monthClickListener = CashBoxTransactionMonthClickListener(this)
        monthTv?.setOnClickListener {
            showMonthPicker()
        }

        getSwipeRecyclerView()?.isRefreshEnable = true
        getSwipeRecyclerView()?.isLoadMoreEnable = true
        getSwipeRecyclerView()?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        getSwipeRecyclerView()?.setAdapter(adapter)
        getSwipeRecyclerView()?.setEmptyView(
            EmptyView(requireContext()).apply {
                setTips(getString(StringIds.mm_no_transaction_record))
            }
        )

        getSwipeRecyclerView()?.recyclerView?.addOnScrollListener(ScrollListener(this))

        // Replaces the placeholder month and year before super.initView runs. The label is set
        // from the same values, so it starts on the current month.
        val nowTime = System.currentTimeMillis()
        month = CommonUtils.getMonth(nowTime)
        year = CommonUtils.getYear(nowTime)
        setMonthText(year, month)
        super.initView()
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment's callback from the dialog once the view is gone.
        monthPickDialog?.setCallBack(null)
    }

    override fun onResume() {
        super.onResume()
        monthPickDialog?.setCallBack(pickListener)
    }

    fun getSwipeRecyclerView(): SwipeRecyclerView? {
        return swipeViewLazy.value
    }

    override fun loadData() {
        // Only a positive preset type is applied. It goes to both requests and to the filter
        // widget, which gets it both as a string bill type and as its label.
        if (transactionType > 0) {
            viewModel?.previousRangeRequest?.transactionType = transactionType
            viewModel?.currentRangeRequest?.transactionType = transactionType
            filterLayoutLazy.value?.billType = transactionType.toString()
            filterLayoutLazy.value?.setFilterTextWithType(transactionType)
        }
        loadData(true)
    }

    fun loadData(isFirstPage: Boolean) {
        if (isFirstPage) {
            // With the offset just reset to zero, the check below always takes the GONE branch, so
            // the top container is hidden on every first-page load.
            scrollOffset = 0
            if (scrollOffset > SizeUtils.dp2px(20f)) {
                containerTop?.visibility = View.VISIBLE
            } else {
                containerTop?.visibility = View.GONE
            }
            // 从筛选月
            viewModel?.previousRangeRequest?.startTime = monthStartMillis(year,month+1)
        }
        viewModel?.let { model ->
            model.loadMonthStat(
                model.getYear(System.currentTimeMillis()),
                model.getMonth(System.currentTimeMillis())
            )
            if (isFirstPage) {
                model.previousRangeRequest.pageNum = 1
            }
            // The list request runs in the view model's scope, so it is cancelled only when the
            // view model is cleared, not when the view is destroyed.
            model.viewModelScope.launch {
                model.requestTransactionList(isFirstPage)
            }
        }
    }

    fun showMonthPicker() {
        monthPickDialog?.show()
        monthPickDialog?.setCanceledOnTouchOutside(true)
        // The dialog is given a preset date only when both values are positive; otherwise it keeps
        // its own default.
        if (month > 0 && year > 0) {
            monthPickDialog?.setNowPickDate(year, month)
        }
    }

    fun setMonthText(year: Int, month: Int) {
        // A month of 0 or less is ignored. Otherwise the 1-based month becomes the 0-based index
        // the name lookup takes, so month 3 uses index 2; the year is appended only when it
        // differs from the current year.
        if (month <= 0) {
            return
        }
        if (monthTv != null) {
            val nowYear = CommonUtils.getYear(System.currentTimeMillis())
            if (nowYear == year) {
                monthTv?.text = CommonUtils.getMonthName(month - 1)
            } else {
                monthTv?.text = CommonUtils.getMonthName(month - 1) + " " + year
            }
        }
    }

    private class ScrollListener(private val mFragment: CashBoxTransactionHistoryFragment) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The offset is updated even when the list is empty, but the early return then leaves
            // the top container and label untouched.
            mFragment.scrollOffset += dy
            if (mFragment.adapter.data?.size == 0) {
                return
            }
            if (mFragment.scrollOffset > SizeUtils.dp2px(20f)) {
                mFragment.containerTop?.visibility = View.VISIBLE
            } else {
                mFragment.containerTop?.visibility = View.GONE
            }
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val position = layoutManager.findFirstVisibleItemPosition()
                // When data is null, the empty check above does not return, but this lookup yields
                // null and the block is skipped.
                val record = mFragment.adapter.data?.get(position)
                if (record != null) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = record.gmtCreated
                    // Calendar.MONTH is 0-based, so monthIndex + 1 is the 1-based month and
                    // monthIndex + 2 is the next month. Together they form the range [month start,
                    // next month start) passed to loadRangeStat.
                    val monthIndex = calendar.get(Calendar.MONTH) // 从0开始
                    val year = calendar.get(Calendar.YEAR)
                    mFragment.setMonthText(year, monthIndex + 1)
                    mFragment.viewModel?.loadRangeStat(
                        monthStartMillis(year,monthIndex + 1),
                        monthStartMillis(year,monthIndex + 2)
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance() = CashBoxTransactionHistoryFragment()

        /**
         * Takes a 1-based month. clear() zeroes every field, so the result is midnight on the
         * first day in the default time zone. Month 13 rolls over to January of the next year.
         */
        fun monthStartMillis(year: Int, month: Int): Long {
            val instance = Calendar.getInstance()
            instance.clear()
            instance[year, month - 1] = 1
            return instance.timeInMillis
        }
    }
}
