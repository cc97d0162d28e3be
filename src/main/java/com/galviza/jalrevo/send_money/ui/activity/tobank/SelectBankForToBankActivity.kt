package com.galviza.jalrevo.send_money.ui.activity.tobank

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.FocusChangeListener
import app.date.TransferDisplayUtils
import app.form.listeners.InputTextWatcher
import app.resources8.LayoutIds
import app.sendmoney.recipient.toBankListCall
import app.transfer.tobank.BankItemClickListener
import app.transfer.tobank.SelectBankViewProvider
import app.transfer.tobank.SideBarLetterListener
import app.util.StatisticsUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.SelectBankListAdapter
import com.galviza.jalrevo.send_money.adapter.SelectBankTopListAdapter
import com.galviza.jalrevo.send_money.bean.AllBankListResp
import com.galviza.jalrevo.send_money.ui.view.SideBarView
import com.galviza.jalrevo.send_money.viewmodel.SelectBankViewModel
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import kotlinx.coroutines.launch
import qrpay.DelayInitRunnable

/**
 * Bank picker of the to-bank transfer. The header shows the top banks and the banks used before;
 * below them all banks by letter. When the caller passes the account number typed so far
 * (core_extra_bank_account_data), the server orders the banks for that account. The chosen bank
 * goes back under "BANK_CARD_INFO" with RESULT_OK.
 */
@Route(path = "/sm/select_bank_for_to_bank_activity")
class SelectBankForToBankActivity : BaseMvvmActivity<SelectBankViewModel>() {

    companion object {
        const val defaultValue = 0
        const val EXTRA_BANK_ACCOUNT = "core_extra_bank_account_data"

        @JvmStatic
        fun getTopBanks(activity: SelectBankForToBankActivity): List<BankInfo> = activity.topBanks.value

        /**
         * Keeps the banks of an emitted list as list rows (never section headers).
         */
        @JvmStatic
        fun buildBankItems(activity: SelectBankForToBankActivity, list: List<*>?): ArrayList<BankInfo> {
            val items = ArrayList<BankInfo>()
            list?.forEach { if (it is BankInfo && !it.isHeader) items.add(it) }
            return items
        }

        /**
         * Loads the bank list; run once the first frame is up.
         */
        @JvmStatic
        fun initBankList(activity: SelectBankForToBankActivity) {
            activity.viewModel.viewModelScope.launch {
                activity.showLoadingDialog(true, true)
                val result = try {
                    toBankListCall(activity.bankAccountNo)
                } catch (e: Exception) {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(e.message)
                    return@launch
                }
                activity.showLoadingDialog(false, true)
                val response = result as AllBankListResp
                if (!response.isSuccess) {
                    ToastUtils.showLong(response.respMsg)
                    return@launch
                }
                val data = response.data ?: return@launch
                activity.allBankList.value.clear()
                data.allBankList?.let { activity.allBankList.value.addAll(it) }
                activity.topBanks.value.clear()
                data.commonBankList?.let { activity.topBanks.value.addAll(it) }
                activity.recentBanks.value.clear()
                data.historyBankList?.let { activity.recentBanks.value.addAll(it) }
                activity.showBanks()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val sideBar: SideBarView by lazy(SelectBankViewProvider(this, 0) as () -> SideBarView)

    @Suppress("UNCHECKED_CAST")
    private val headerView: View by lazy(SelectBankViewProvider(this, 1) as () -> View)

    @Suppress("UNCHECKED_CAST")
    val recyclerView: RecyclerView by lazy(SelectBankViewProvider(this, 2) as () -> RecyclerView)

    @get:JvmName("getSearchEditTextProperty") @Suppress("UNCHECKED_CAST")
    private val searchEditText: CompatStateEditText by lazy(SelectBankViewProvider(this, 3) as () -> CompatStateEditText)

    @Suppress("UNCHECKED_CAST")
    val searchIcon: Lazy<ImageView> = lazy(SelectBankViewProvider(this, 4) as () -> ImageView)

    @Suppress("UNCHECKED_CAST")
    private val titleBar: PpTitleBar by lazy(SelectBankViewProvider(this, 5) as () -> PpTitleBar)

    @get:JvmName("getTopBankAdapterProperty") @Suppress("UNCHECKED_CAST")
    private val topBankAdapter: SelectBankTopListAdapter by lazy(SelectBankViewProvider(this, 6) as () -> SelectBankTopListAdapter)

    @get:JvmName("getRecentBankAdapterProperty") @Suppress("UNCHECKED_CAST")
    private val recentBankAdapter: SelectBankTopListAdapter by lazy(SelectBankViewProvider(this, 6) as () -> SelectBankTopListAdapter)

    @get:JvmName("bankAdapter")
    val bankAdapter: SelectBankListAdapter by lazy { SelectBankListAdapter() }

    /**
     * All banks, the server's top banks and the banks this user sent to before.
     */
    val allBankList: Lazy<ArrayList<BankInfo>> = lazy { ArrayList<BankInfo>() }
    val topBanks: Lazy<ArrayList<BankInfo>> = lazy { ArrayList<BankInfo>() }
    val recentBanks: Lazy<ArrayList<BankInfo>> = lazy { ArrayList<BankInfo>() }

    val allBillList: Lazy<ArrayList<BankInfo>>
        get() = allBankList
    val allBanks: Lazy<ArrayList<BankInfo>>
        get() = allBankList

    // Search results are shown flat in the main list.
    val bankListAdapter: SelectBankListAdapter
        get() = bankAdapter
    val searchListAdapter: SelectBankListAdapter
        get() = bankAdapter
    val groupedListAdapter: SelectBankListAdapter
        get() = bankAdapter

    private var bankAccountNo: String? = null

    fun getBankAdapter(): SelectBankListAdapter = bankAdapter

    fun getTopBankAdapter(): SelectBankTopListAdapter = topBankAdapter

    fun getRecentBankAdapter(): SelectBankTopListAdapter = recentBankAdapter

    fun getSearchEditText(): CompatStateEditText = searchEditText

    fun allBankAdapter(): SelectBankListAdapter = bankAdapter

    fun searchResultAdapter(): SelectBankListAdapter = bankAdapter

    fun topBankAdapter(): SelectBankTopListAdapter = topBankAdapter

    /**
     * source "2" is a bank from the full list, "1" one from the top banks or a search.
     */
    fun reportBankSelected(source: String) {
        StatisticsUtil.getInstance().trackClickEvent(
            ClickEvent("Transfer_ToBank_SelectBank_Click").add("source", source)
        )
    }

    override fun getLayoutId(): Int = LayoutIds.sm_activity_select_bank

    override fun setupView() {
        super.setupView()
        bankAccountNo = intent.getStringExtra(EXTRA_BANK_ACCOUNT)
        titleBar.setBackButtonClickListener { finish() }

        val header = headerView as ViewGroup
        header.addView(bankGrid(topBankAdapter, 2))
        header.addView(bankGrid(recentBankAdapter, 1))
        topBankAdapter.setOnItemClickListener(BankItemClickListener(this, 2))
        recentBankAdapter.setOnItemClickListener(BankItemClickListener(this, 1))

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = bankAdapter
        bankAdapter.addHeaderView(headerView)
        bankAdapter.setOnItemClickListener(BankItemClickListener(this, 0))

        sideBar.setLetters(resources.getStringArray(R.array.sm_select_bank_slide_bar_value_new))
        sideBar.setOnLetterChangeListener(SideBarLetterListener(this))

        searchEditText.onFocusChangeListener = FocusChangeListener(this, 18)
        searchEditText.addTextChangedListener(InputTextWatcher(this, 4))
    }

    private fun bankGrid(adapter: SelectBankTopListAdapter, spanCount: Int): RecyclerView {
        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, spanCount)
        grid.isNestedScrollingEnabled = false
        grid.adapter = adapter
        return grid
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        Handler(Looper.getMainLooper()).post(DelayInitRunnable(this, 17))
    }

    private fun showBanks() {
        topBankAdapter.setList(topBanks.value)
        recentBankAdapter.setList(recentBanks.value)
        bankAdapter.setList(TransferDisplayUtils.groupBankInfoByLetter(allBankList.value))
    }
}
