/*
 * Shows a paged, filterable transaction list with a month header that tracks scrolling, a month
 * picker, and per-month income and expense totals. Filter changes, month picks and refreshes all
 * go through loadTransactionData, which builds a TransHistoryReqV2 and runs it on the view model
 * with response and error handlers. View-model LiveData is observed from getLayoutId through
 * TransactionHistoryResultHandler instances. Scrolling retitles the header from the first visible
 * item and asks the view model for that month's totals, which come back through updateTotalAmount
 * and updateItemAmounts. The fragment's fields hold the shared state: the selected filters, the
 * picked year and month, the query end time and the scroll offset.
 */
package com.galviza.jalrevo.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.callback.AdListenerDispatcher
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.bill.BillTotalCountResp
import com.galviza.jalrevo.core.bean.bill.TransHistoryItemBean
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainFragmentTransactionHistoryBinding
import com.galviza.jalrevo.main.databinding.MainItemHistoryMonthBinding
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadFilterActivity
import com.galviza.jalrevo.ui.adapter.TransactionHistoryAdapter
import com.galviza.jalrevo.ui.view.TransHistoryFilterLayout
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.viewmodule.TransactionHistoryViewModel
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.home.fetch.TransHistoryErrorHandler
import app.home.fetch.TransHistoryResponseHandler
import app.home.fetch.TransactionFilterLoader
import app.home.fetch.Transactionhistory
import app.home.ui.AdListener as HistoryAdListener
import app.home.ui.HistoryScrollListener
import app.home.ui.TransactionHistoryClickListener
import app.home.ui.TransactionHistoryFactory
import app.home.ui.TransactionHistoryListener
import app.home.ui.TransactionHistoryResultHandler
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.launch
import app.core.loader.LoadMoreStatusView
import logging.Logger2
import app.resources12.ColorIds
import app.resources12.StringResources
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.update.LocationManager2
import app.util.CommonUtils

class TransactionHistoryFragment :
    BaseMvvmVBFragment<TransactionHistoryViewModel, MainFragmentTransactionHistoryBinding>(),
    MonthPickDialog.CallBack, TransHistoryFilterLayout.OnSelectListener {

    /**
     * Flattened filter codes sent as the request's conditionCode. It is rebuilt by
     * updateSelectedConditions from selectedBillTypes and selectedStatus, and it stays null until
     * the first filter selection.
     */
    var selectedConditions: ArrayList<String>? = null
    var selectedStatus: String? = null
    var selectedBillTypes: HashMap<String, ArrayList<String>>? = null
    private var attentionDialog: MessageDialog? = null
    private var scrollOffset = 0
    /**
     * Computed once, on first access. A null factory result becomes "", and an empty id means no
     * ward member: the download action is shown and no wardMemberId is added to requests.
     */
    private val wardMemberId: String by lazy { TransactionHistoryFactory(this, 0).invoke() as String? ?: "" }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Opens the download filter, or shows [upToDateTip] in an attention dialog.
         */
        @JvmStatic
        fun handleDownloadOrShowDialog(fragment:TransactionHistoryFragment,upToDate: Boolean, upToDateTip: String?) {
            // When the tip is null or empty, the else branch shows nothing. The dialog is built
            // once and then reused, so its message stays the tip given on first creation.
            if (upToDate) {
                with(fragment){
                    startActivity(Intent(requireContext(),TransactionHistoryDownloadFilterActivity::class.java))
                }
            } else {
                with(fragment){
                    if (!TextUtils.isEmpty(upToDateTip)) {
                        if (attentionDialog == null) {
                            val builder = Builder(requireContext())
                            builder.setTitle(ResourceIds.core_title_attention)
                            builder.setPositiveButton(ResourceIds.core_confirm, null)
                            builder.message = upToDateTip
                            attentionDialog = builder.create()
                        }
                        // Keeps a repeated call from showing the same dialog a second time while
                        // it is already visible.
                        if (attentionDialog?.isShowing == false) {
                            attentionDialog?.show()
                        }
                    }
                }

            }
        }


    }

    var monthBinding: MainItemHistoryMonthBinding? = null
    /**
     * One-based month and year currently in the header. The starting values are replaced from the
     * current time in setupViewModel and are reassigned by every successful updateMonthTitle call.
     */
    @JvmField
    var pickedMonth = 5
    @JvmField
    var pickedYear = 2018
    /**
     * End of the query window for fresh (non-load-more) loads. onConfirmClick moves it to the last
     * day of the picked month.
     */
    private var selectedTimeMillis = System.currentTimeMillis()
    @JvmField
    val screenTag = "MonthlyOverviewHome"
    var loadingFlag: Boolean? = false
    /**
     * Kept as a Lazy object rather than a delegate, so callers use .value. The dialog is created
     * on first access, which needs an attached context.
     */
    private val monthPickDialog = lazy { MonthPickDialog(requireContext()) }
    @get:JvmName("getAdapterProperty") val adapter: TransactionHistoryAdapter by lazy {
        TransactionHistoryAdapter()
    }
    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Wires the view model: listener is set to this fragment, which loadTransactionData later
     * reads back to find the ward member id. Each of the three observers gets a
     * TransactionHistoryResultHandler told apart by its index (0, 1, 2).
     */
    override fun getLayoutId(): Int {
        viewModel?.listener = this
        viewModel?.transactionFilterCondition?.observe(this, Observer(TransactionHistoryResultHandler(this, this, 0)))
        viewModel?.transactionHistoryResult?.observe(this, Observer(TransactionHistoryResultHandler(this, this, 1)))
        viewModel?.totalAmountResult?.observe(this, Observer(TransactionHistoryResultHandler(this, this, 2)))
        binding?.adView?.setAdListener(HistoryAdListener(this, 0))
        binding?.topTextAd?.setAdListener(AdListenerDispatcher(this, 17))
        return 0
    }

    override fun initData() {
        val vm = viewModel
        if (vm != null) {
            // The cache key is built per user and per country locale, so a stored filter setup
            // does not carry over between accounts or locales.
            val key = "Pref_${LocationManager2.getInstance().getUserId()}_getTransactionFilter_${BaseApplication.getCountryLocale()}"
            // The loader receives the transactionFilterCondition LiveData, which is the one
            // observed with handler index 0 in getLayoutId.
            vm.viewModelScope.launch { TransactionFilterLoader(vm.transactionFilterCondition, key, null).invoke() }
        }
    }

    fun getMonthPickDialog():MonthPickDialog  {
        return  monthPickDialog.value
    }

    override fun setupViewModel(): Int {
        monthBinding = binding?.includeLayout
        // An empty ward member id gives the normal screen with a Download action; otherwise the
        // title is replaced and the right-hand action is hidden.
        if (TextUtils.isEmpty(wardMemberId)) {
            binding?.titleBar?.setRightText(getString(ResourceIds.core_download))
            binding?.titleBar?.setRightTextViewClickListener(TransactionHistoryClickListener(this,0))
        } else {
            //添加未成年人限制
            binding?.titleBar?.title = "Minor Transaction History"
            binding?.titleBar?.rightTextView?.visibility = View.GONE
        }
        binding?.filterView?.setOnSelectListener(this)
        binding?.rvBillList?.layoutManager = layoutManager
        binding?.rvBillList?.setItemViewCacheSize(4)
        binding?.rvBillList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // With no data the offset is not accumulated, so header visibility and the month
                // title stay as they are.
                if (adapter.data.isEmpty()) {
                    return
                }
                // Running total of vertical scroll. Past 20dp the header is always shown; near the
                // top it follows the monthly-overview setting.
                scrollOffset += dy
                if (scrollOffset > SizeUtils.dp2px(20f)) {
                    monthBinding?.monthHeaderLayout?.visibility = View.VISIBLE
                } else {
                    monthBinding?.monthHeaderLayout?.visibility = if (AppConfig.isMonthlyOverviewEnabled()) View.VISIBLE else View.GONE
                }
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when no item is laid out.
                if (firstPosition == -1) {
                    return
                }
                // Guards against positions beyond the data list before reading the item. Its month
                // drives both the header title and a totals request.
                if (firstPosition < adapter.data.size) {
                    adapter.getItem(firstPosition)?.let { updateMonthFromItem(it) }
                }
            }
        })
        binding?.rvBillList?.setOnTouchListener(HistoryScrollListener(this))
        selectedTimeMillis = System.currentTimeMillis()
        // The header starts at the current month and year.
        pickedMonth = CommonUtils.getMonthNumber(selectedTimeMillis)
        pickedYear = CommonUtils.getYear(selectedTimeMillis)
        updateMonthTitle(pickedYear, pickedMonth)
        monthBinding?.tvMonth?.setOnClickListener(TransactionHistoryClickListener(this,1))
        if (AppConfig.isMonthlyOverviewEnabled()) {
            monthBinding?.llMonthlyOverview?.visibility = View.VISIBLE
            monthBinding?.monthHeaderLayout?.visibility = View.VISIBLE
        } else {
            monthBinding?.llMonthlyOverview?.visibility = View.GONE
            monthBinding?.monthHeaderLayout?.visibility = View.GONE
        }
        monthBinding?.llMonthlyOverview?.setOnClickListener(TransactionHistoryClickListener(this,2))
        binding?.srlBillList?.setOnRefreshListener(TransactionHistoryListener(this))
        adapter.loadMoreModule.setOnLoadMoreListener(
            TransactionHistoryListener(
                this
            )
        )
        adapter.loadMoreModule.loadMoreView = LoadMoreStatusView(requireContext())
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.setOnItemChildClickListener(TransactionHistoryListener(this))
        adapter.setOnItemClickListener(TransactionHistoryListener(this))
        adapter.setEmptyView(
            ModelEmptyView(activity).apply {
                iconIv.setImageResource(DrawableIds.cv_empty_no_transaction_history)
                messageTv.setText(StringResources.main_no_transaction_record)
                messageTv.setTextColor(ColorRes2.ppColorTextPrimary.colorInt(requireContext()))
            }
        )
        binding?.rvBillList?.adapter = adapter
        super.setupViewModel()
        return 0
    }

    override fun onConfirmClick() {
        // The picked month is one-based. monthChanged must be computed before updateMonthTitle,
        // because that call already overwrites pickedYear and pickedMonth.
        val year = monthPickDialog.value.getNowPickYear()
        val month = monthPickDialog.value.getNowPickMonth()
        val monthChanged = pickedMonth != month || pickedYear != year
        updateMonthTitle(year, month)
        val calendar = Calendar.getInstance()
        // clear() zeroes the time fields. Because Calendar months are zero-based, a one-based
        // picked month lands on the first day of the following month. For example, picked 11/2018
        // gives December 1, 2018, and stepping back one day gives November 30, 2018 at 00:00.
        calendar.clear()
        calendar.set(year, month, 1)
        calendar.add(Calendar.DATE, -1)
        selectedTimeMillis = calendar.timeInMillis
        // Re-picking the month that is already shown only updates the end time and does not
        // reload.
        if (monthChanged) {
            loadTransactionData(false)
        }
        pickedYear = year
        pickedMonth = month
    }

    override fun onDestroyView() {

        // Calling .value here creates the dialog if it was never opened. The callback is detached
        // so the dialog no longer calls into a destroyed view.
        monthPickDialog.value.setCallBack(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reattached on every resume because onDestroyView clears it.
        monthPickDialog.value.setCallBack(this)

    }

    override fun onSelectBillType(filters: HashMap<String, ArrayList<String>>?) {
        selectedBillTypes = filters
        // The conditions must be rebuilt before loading, since loadTransactionData reads
        // selectedConditions.
        updateSelectedConditions()
        loadTransactionData(false)
    }

    override fun onSelectStatus(status: String?) {
        selectedStatus = status
        updateSelectedConditions()
        loadTransactionData(false)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainFragmentTransactionHistoryBinding {
        return MainFragmentTransactionHistoryBinding.inflate(inflater, container, false)
    }

    fun loadTransactionData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            // A fresh load restarts offset tracking, so header visibility falls back to the
            // monthly-overview setting.
            scrollOffset = DEFAULT_VALUE
            if (scrollOffset > SizeUtils.dp2px(
                    20f
                )
            ) {
                monthBinding?.monthHeaderLayout?.visibility = View.VISIBLE
            } else {
                monthBinding?.monthHeaderLayout?.visibility = if (AppConfig.isMonthlyOverviewEnabled()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        val vm = viewModel
        if (vm != null) {
            val endTimeMillis = selectedTimeMillis
            val conditions = selectedConditions
            val request = TransHistoryReqV2()
            // The ward member id is read through vm.listener, which getLayoutId sets. If listener
            // is null, the request carries no ward member id.
            val fragment = vm.listener
            if (fragment != null) {
                val memberId = fragment.wardMemberId
                if (memberId.isNotEmpty()) {
                    request.wardMemberId = memberId
                }
            }
            val lastRequest = vm.lastRequest
            // Load-more keeps the previous request's end time and asks for the next page. For
            // example, a last pageNum of 2 gives 3, and a null pageNum gives 1. Without a previous
            // request it falls through to a fresh load.
            if (isLoadMore && lastRequest != null) {
                // Continue from the previous request's window with the next page
                val endTime = lastRequest.endTime ?: 0L
                request.endTime = endTime
                request.beginTime = TransactionHistoryViewModel.getBeginTime(endTime)
                request.pageNum = (vm.lastRequest?.pageNum ?: 0) + 1
            } else {
                // A fresh load empties the view model's accumulated items, then queries page 1 of
                // the window ending at selectedTimeMillis.
                vm.historyItems.clear()
                request.endTime = endTimeMillis
                request.beginTime = TransactionHistoryViewModel.getBeginTime(endTimeMillis)
                request.pageNum = 1
            }
            request.pageSize = 10
            request.conditionCode = conditions
            val begin = CommonUtils.formatDate(request.beginTime ?: 0L)
            Logger2.log(
                "TransHistoryViewModel",
                3,
                "loadTransactionData: $begin - ${CommonUtils.formatDate(request.endTime ?: 0L)} loadMore $isLoadMore"
            )
            // Both handlers receive the same request object and the isLoadMore flag, so each
            // result is handled as either an append or a replacement.
            AppToolkit.runWithCallbacks(
                vm,
                { Transactionhistory(request) },
                TransHistoryResponseHandler(vm, request, 0, isLoadMore),
                TransHistoryErrorHandler(vm, request, isLoadMore)
            )
        }
    }

    fun getAdapter(): TransactionHistoryAdapter {

        return adapter
    }

    /**
     * Rebuilds the list in place rather than replacing it. Bill-type codes come first, in map
     * iteration order, then a non-empty status. For example, {a=[x, y]} with status "s" gives [x,
     * y, s]. With no filters the result is an empty list, not null.
     */
    fun updateSelectedConditions() {
        if (selectedConditions == null) {
            selectedConditions = ArrayList()
        } else {
            selectedConditions!!.clear()
        }
        selectedBillTypes?.let { filters ->
            filters.values.forEach {
                selectedConditions!!.addAll(it)
            }
        }
        selectedStatus?.let {
            if (it.isNotEmpty()) {
                selectedConditions!!.add(it)
            }
        }
    }


    fun updateItemAmounts(year: Int, month: Int, result: BillTotalCountResp) {
        var needRefresh = false
        adapter.data.forEach { item ->
            if (item.itemType != 1) {
                return@forEach
            }
            val cal = Calendar.getInstance()
            cal.timeInMillis = item.updateTime ?: 0L
            val itemYear = cal.get(Calendar.YEAR)
            cal.timeInMillis = item.updateTime ?: 0L
            val itemMonth = cal.get(Calendar.MONTH) + 1
            if (itemMonth != month || itemYear != year) {
                return@forEach
            }
            // Items whose amounts already match are left alone, so an unchanged result triggers no
            // redraw.
            if (item.inComeAmount != result.inComeAmount || item.payOutAmount != result.payOutAmount) {
                needRefresh = true
                item.inComeAmount = result.inComeAmount
                item.payOutAmount = result.payOutAmount
            }
        }
        if (needRefresh) {
            // RecyclerView throws if notified while it is computing a layout, so in that case the
            // refresh is posted to run after the layout pass.
            if (binding?.rvBillList?.isComputingLayout==true) {
                binding?.rvBillList?.post { adapter.notifyDataSetChanged() }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 更新交易标题，例如Nov 2018
     */
    fun updateMonthTitle(year: Int, month: Int) {
        // A non-positive month is ignored, and so is a missing view. In both cases the picked year
        // and month are also left unchanged.
        if (month <= 0) return
        if (monthBinding?.tvMonth == null) return
        // Within the current year only the month name is shown; for other years the year is
        // appended.
        if (CommonUtils.getYear(System.currentTimeMillis()) == year) {
            monthBinding?.tvMonth?.text = CommonUtils.getMonthName(month - 1)
        } else {
            monthBinding?.tvMonth?.text = CommonUtils.getMonthName(month - 1) + " " + year
        }
        pickedYear = year
        pickedMonth = month
    }

    fun updateMonthFromItem(item: TransHistoryItemBean?) {
        // A null updateTime is treated as 0 for the title and for the totals query.
        item ?: return
        var year = CommonUtils.getYear(item.updateTime ?: 0L)
        val month = CommonUtils.getMonthNumber(item.updateTime ?: 0L)
        updateMonthTitle(year, month)
                            // The timestamp, the current conditions and true are sent to the view
                            // model. Its answer is expected back through updateTotalAmount.
                            viewModel?.getTotalAmount(
                item.updateTime ?: 0L,
                selectedConditions,
                true
            )
    }

    fun updateTotalAmount(year: Int, month: Int, income: Long, expense: Long, key: String) {
        // Drops stale results. The key must equal year/month/conditions; for example, 2018, 11 and
        // [x] give "2018/11/[x]", and null conditions give "2018/11/null". A result requested
        // before a filter change therefore no longer matches.
        if ("$year/$month/$selectedConditions" != key) {
            return
        }
                monthBinding?.moneyInTextViewSummary?.text = ScreenHelpers.newSpan(
            "In  "
        )
            .setForegroundColor(ColorIds.main_color_858a8f.colorInt(requireContext()))
            .append(CommonUtils.formatCurrency(income, false))
            .create()
        // The expense is shown as an absolute value, so -1500 is formatted as 1500 after the "Out"
        // label.
        monthBinding?.moneyOutTextViewSummary?.text = ScreenHelpers.newSpan(
            "Out  "
        )
            .setForegroundColor(ColorIds.main_color_858a8f.colorInt(requireContext()))
            .append(CommonUtils.formatCurrency(Math.abs(expense), false))
            .create()
    }

}
