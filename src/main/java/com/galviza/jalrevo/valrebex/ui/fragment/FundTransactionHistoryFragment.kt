package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cashbox.loadFundTransactions
import app.resources12.ViewIds
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.core.ui.widget.TransFilterLayout
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxStatResp
import com.galviza.jalrevo.valrebex.ui.adapter.FundTransactionAdapter
import com.galviza.jalrevo.valrebex.ui.viewmodel.FundTransactionHistoryViewModel
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Transaction history of one mutual fund (fundId), month by month: a month header row with the
 * month's money in and out before each month's records, a type/status filter and a month picker.
 * Pages load through loadFundTransactions; the month totals through the view model's loadStat.
 */
class FundTransactionHistoryFragment : BaseMvvmFragment<FundTransactionHistoryViewModel>() {

    /** The fund whose history is listed; set by the activity before the fragment is added. */
    @JvmField var fundId: String? = null

    private val swipeViewLazy = lazy { FundTransactionViewLookup(this, 0)() as SwipeRecyclerView? }
    private val filterLayoutLazy = lazy { FundTransactionViewLookup(this, 1)() as TransFilterLayout? }
    private val titleBarLazy = lazy { FundTransactionViewLookup(this, 2)() as PpTitleBar? }

    val swipeRecyclerView: SwipeRecyclerView?
        get() = swipeViewLazy.value

    val adapter = FundTransactionAdapter()

    var monthPickDialog: MonthPickDialog? = null
    private var pickListener: MonthPickCallback? = null
    private var monthTv: TextView? = null

    /** The picked month (1-based) and its year; 0 until a month is picked. */
    var selectedYear = 0
    var selectedMonth = 0

    /**
     * subTransType sent for each entry of the filter's mutual fund list (All, Purchase, Redeem,
     * Auto-Invest, Redeem on hold), as the entry's value.
     */
    @JvmField val subTransTypes: List<String> = listOf("0", "1", "2", "3", "4")

    override fun getLayoutId(): Int = R.layout.mm_fund_transaction_history_fragment

    fun getTransFilterLayout(): TransFilterLayout? = filterLayoutLazy.value

    override fun initView(): Int {
        monthTv = rootView?.findViewById(ViewIds.abl_month_tv)
        monthPickDialog = MonthPickDialog(activity).apply {
            setShowConfirmBtn(true)
        }
        pickListener = MonthPickCallback(this, 1)
        titleBarLazy.value?.setBackButtonClickListener(FundTransactionClickListener(this, 0))
        getTransFilterLayout()?.setOnSelectListener(FundTransactionFilterListener(this))
        adapter.listener = FundTransactionMonthClickListener(this)
        swipeRecyclerView?.apply {
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            setAdapter(this@FundTransactionHistoryFragment.adapter)
            setLoadMoreEnable(true)
            setOnLoadListener(FundTransactionLoadListener(this@FundTransactionHistoryFragment))
        }
        return 0
    }

    override fun initData() {
        super.initData()
        val model = viewModel ?: return
        val listObserver = FundTransactionHistoryObserver(this, 0)
        val loadObserver = FundTransactionHistoryObserver(this, 1)
        model.transactionData.observe(this) { listObserver(it) }
        model.loadingState.observe(this) { loadObserver(it) }
        // A month's totals arrive after its header row; they fill the header of that month.
        model.statData.observe(this) { result ->
            val stat = ((result as? SuccessResult<*>)?.data as? QueryCashBoxStatResp)?.data ?: return@observe
            val monthStart = model.statData.pendingValue as? Long ?: return@observe
            adapter.transactions?.forEachIndexed { index, item ->
                if (item.itemType == 1 && item.startTime == monthStart) {
                    item.inComeAmount = stat.totalMoneyIn ?: 0L
                    item.payOutAmount = stat.totalMoneyOut ?: 0L
                    adapter.notifyItemChanged(index)
                }
            }
        }
        loadData(true)
    }

    override fun onPause() {
        super.onPause()
        monthPickDialog?.setCallBack(null)
    }

    override fun onResume() {
        super.onResume()
        monthPickDialog?.setCallBack(pickListener)
    }

    /**
     * reset starts again from the picked month's end (or now) and replaces the list; otherwise the
     * next page is appended.
     */
    fun loadData(reset: Boolean) {
        val model = viewModel ?: return
        model.previousRangeRequest.fundId = fundId
        model.currentRangeRequest.fundId = fundId
        if (reset) {
            model.previousRangeRequest.endTime =
                if (selectedMonth > 0) monthStartMillis(selectedYear, selectedMonth + 1) else System.currentTimeMillis()
        }
        model.viewModelScope.launch { loadFundTransactions(model, reset) }
    }

    fun showMonthPicker() {
        monthPickDialog?.show()
        monthPickDialog?.setCanceledOnTouchOutside(true)
        // Preselect only once a month has been picked.
        if (selectedMonth > 0 && selectedYear > 0) {
            monthPickDialog?.setNowPickDate(selectedYear, selectedMonth)
        }
    }

    /**
     * Month is 1-based; the year is shown only when it is not the current year.
     */
    fun updateMonthText(year: Int, month: Int) {
        if (month <= 0) return
        val name = CommonUtils.getMonthName(month - 1)
        monthTv?.text = if (CommonUtils.getYear(System.currentTimeMillis()) == year) name else "$name $year"
    }

    companion object {
        fun newInstance(): FundTransactionHistoryFragment = FundTransactionHistoryFragment()

        /**
         * Start of the given 1-based month at local midnight; month 13 is January of the next
         * year.
         */
        fun monthStartMillis(year: Int, month: Int): Long {
            val instance = Calendar.getInstance()
            instance.clear()
            instance[year, month - 1] = 1
            return instance.timeInMillis
        }
    }
}
