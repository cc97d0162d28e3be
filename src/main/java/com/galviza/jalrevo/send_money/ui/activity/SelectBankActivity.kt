package com.galviza.jalrevo.send_money.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.SwitchingTextWatcher
import app.callback2.FocusChangeListener
import app.resources8.LayoutIds
import app.send.listeners.BankLetterListener
import app.send.listeners.SelectBankItemListener
import app.send.listeners.SelectBankNavigator
import app.send.listeners.SelectBankResultHandler
import app.send.listeners.SelectBankViewFinder
import app.sendmoney.recipient.bankListLoader
import app.sendmoney.recipient.bankListMvvmFlow
import app.update.LocationManager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.SelectBankListAdapter
import com.galviza.jalrevo.send_money.adapter.SelectBankListV2Adapter
import com.galviza.jalrevo.send_money.ui.view.SideBarView
import com.galviza.jalrevo.send_money.viewmodel.SelectBankViewModel
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Bank picker. bank_list_type picks the list: the transfer list (3, the route default) comes from
 * selectTransferBank with its common banks, any other type from the payment bank list of that
 * business type. The chosen bank goes back under "BANK_CARD_INFO" with RESULT_OK.
 */
@Route(path = "/sm/select_bank_activity")
class SelectBankActivity : BaseMvvmActivity<SelectBankViewModel>() {

    companion object {
        const val EXTRA_BANK_LIST_TYPE = "bank_list_type"

        /**
         * The bank list type used when the caller passes none.
         */
        @JvmField
        val initialFlag = QueryBankListReq.BANK_LIST_TRANSFER_MONEY

        @JvmStatic
        fun startActForResult(activity: Activity, requestCode: Int) {
            SelectBankNavigator.startActForResult(activity, requestCode)
        }

        /**
         * Splits banks by their index: common banks are indexed under "★", all others by letter.
         */
        @JvmStatic
        fun buildBankList(activity: SelectBankActivity, banks: List<BankInfo>?, common: Boolean): ArrayList<BankInfo> {
            val result = ArrayList<BankInfo>()
            banks?.forEach {
                if (("★" == it.indexType) == common) result.add(it)
            }
            return result
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val sideBar: SideBarView by lazy(SelectBankViewFinder(this, 0) as () -> SideBarView)

    @Suppress("UNCHECKED_CAST")
    val recyclerView: RecyclerView by lazy(SelectBankViewFinder(this, 1) as () -> RecyclerView)

    @Suppress("UNCHECKED_CAST")
    val searchInput: CompatStateEditText by lazy(SelectBankViewFinder(this, 2) as () -> CompatStateEditText)

    @Suppress("UNCHECKED_CAST")
    val searchIcon: Lazy<ImageView> = lazy(SelectBankViewFinder(this, 3) as () -> ImageView)

    @Suppress("UNCHECKED_CAST")
    private val pageTitleBar: PpTitleBar by lazy(SelectBankViewFinder(this, 4) as () -> PpTitleBar)

    // The common banks, shown as a header row above the lettered list.
    @Suppress("UNCHECKED_CAST")
    private val commonBankRecyclerView: RecyclerView by lazy(SelectBankViewFinder(this, 5) as () -> RecyclerView)

    @Suppress("UNCHECKED_CAST")
    val recyclerAdapter: SelectBankListV2Adapter by lazy(SelectBankViewFinder(this, 6) as () -> SelectBankListV2Adapter)

    val bankAdapter: SelectBankListAdapter by lazy { SelectBankListAdapter() }

    /**
     * All banks of the list, and the common banks ("★").
     */
    val allBillList: Lazy<ArrayList<BankInfo>> = lazy { ArrayList<BankInfo>() }
    val titleBar: Lazy<ArrayList<BankInfo>> = lazy { ArrayList<BankInfo>() }

    val bankListAll = ArrayList<BankInfo>()
    val bankDataList = ArrayList<BankInfo>()
    val searchResultList = ArrayList<BankInfo>()

    val listAdapter: SelectBankListAdapter
        get() = bankAdapter
    val letterAdapter: SelectBankListV2Adapter
        get() = recyclerAdapter
    val bankList: Lazy<ArrayList<BankInfo>>
        get() = allBillList
    val recentBankList: Lazy<ArrayList<BankInfo>>
        get() = titleBar

    private var bankListType = initialFlag

    fun allBankAdapter(): SelectBankListAdapter = bankAdapter

    fun commonBankAdapter(): SelectBankListV2Adapter = recyclerAdapter

    fun searchAdapter(): SelectBankListAdapter = bankAdapter

    override fun getLayoutId(): Int = LayoutIds.sm_activity_select_bank

    override fun setupView() {
        super.setupView()
        bankListType = intent.getIntExtra(EXTRA_BANK_LIST_TYPE, initialFlag)
        pageTitleBar.setBackButtonClickListener { finish() }

        commonBankRecyclerView.layoutManager = LinearLayoutManager(this)
        commonBankRecyclerView.adapter = recyclerAdapter
        recyclerAdapter.setItemViewOnClickListener(SelectBankItemListener(this))

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = bankAdapter
        bankAdapter.addHeaderView(commonBankRecyclerView)
        bankAdapter.setOnItemClickListener(SelectBankItemListener(this))

        sideBar.setLetters(resources.getStringArray(R.array.sm_select_bank_slide_bar_value_new))
        sideBar.setOnLetterChangeListener(BankLetterListener(this))

        searchInput.onFocusChangeListener = FocusChangeListener(this, 11)
        searchInput.addTextChangedListener(SwitchingTextWatcher(this, 28))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.bankListData.observe(this, Observer { state ->
            SelectBankResultHandler(this, this, 0).invoke(state as ResultState<*>)
        })
        viewModel.bankListMvvmData.observe(this, Observer { state ->
            SelectBankResultHandler(this, this, 1).invoke(state as ResultState<*>)
        })
        if (bankListType == QueryBankListReq.BANK_LIST_TRANSFER_MONEY) {
            queryAllBankList()
        } else {
            queryBankList(bankListType)
        }
    }

    private fun queryAllBankList() {
        val countryCode = LocationManager2.getInstance().getCountryCode()
        val key = "${LocationManager2.getInstance().getKeyPrefix()}_queryAllBankList_$countryCode"
        viewModel.viewModelScope.launch {
            bankListLoader(viewModel.bankListData, key, countryCode)
        }
    }

    /**
     * Common banks are asked for only where the server returns them (types 4, 5 and 7).
     */
    private fun queryBankList(type: Int) {
        val commonFlag = if (type == QueryBankListReq.BANK_LIST_PAY_WITH_BANK_ACCOUNT ||
            type == QueryBankListReq.BANK_LIST_PAY_MMO ||
            type == QueryBankListReq.BANK_LIST_PAY_WITH_USSD_OUT_FUND
        ) 1 else 0
        val request = QueryBankListReq(type, commonFlag)
        val key = "${LocationManager2.getInstance().getKeyPrefix()}_queryBankListMvvm_${type}_$commonFlag"
        val liveData = viewModel.bankListMvvmData
        viewModel.viewModelScope.launch {
            if (NQEManager.isNetworkOffline()) return@launch
            val cacheHolder = Ref.ObjectRef<String?>()
            cacheHolder.element = ""
            liveData.setValue(LoadingState)
            flow<CommonResult?> { bankListMvvmFlow(key, cacheHolder, request) }
                .flowOn(Dispatchers.IO)
                .catch { error -> liveData.setValue(ErrorResult(CommonUtils.getErrorMessage(error))) }
                .collectLatest { result -> liveData.setValue(SuccessResult(result)) }
        }
    }

}
