package com.galviza.jalrevo.viewmodule

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.bean.QueryOrderNoParamReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.AccountFlowBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.req.AccountFlowReq
import kotlinx.coroutines.launch
import app.home.fetch.AutoTransferViewInfo
import app.home.fetch.GuaranteeDetailCall
import app.home.fetch.LoadAccountFlow
import app.home.fetch.QueryBalanceAccount
import app.home.fetch.QueryOrderNoByPayId
import app.update.LocationManager2

/**
 * Holds balance and account-flow state. Callers observe these SingleLiveData holders and do not
 * post to them.
 */
class BalanceViewModel(application: Application) : BaseViewModel(application) {

    val balanceLiveData = SingleLiveData<ResultState<*>>()

    val accountFlowLiveData = SingleLiveData<ResultState<*>>()

    val orderLiveData = SingleLiveData<ResultState<*>>()

    @JvmField val orderDetailLiveData = SingleLiveData<ResultState<*>>()

    val orderListLiveData = SingleLiveData<ResultState<*>>()

    /** The balance page's auto-transfer info (app.home.fetch.loadBalanceData); null clears it. */
    val autoTransferEvent = SingleLiveData<AutoTransferViewInfo?>()

    fun queryBalanceData(req: AccountFlowReq) {
        val actionKey = "queryBalanceData" + req.dcType
        val userId = LocationManager2.getInstance().userId
        // One cache key per user, dc type and locale, so cached flow data is never shared across
        // them. Example: user 42, dcType 1, locale L gives "Pref_42_queryBalanceData1_L".
        val spKey = "Pref_" + userId + "_" + actionKey + "_" + BaseApplication.getCountryLocale()
        // Results go to accountFlowLiveData. balanceLiveData is not filled here.
        val repository = LoadAccountFlow(accountFlowLiveData, spKey, null, req)
        viewModelScope.launch { repository() }
    }

    /**
     * The balance account (available / frozen balance, account id) to balanceLiveData, which the
     * balance screen's handler kind 2 reads as BalanceAccountInfo.
     */
    fun queryBalance() {
        AppToolkit.runRequestWithOptions(this, QueryBalanceAccount(0, null), balanceLiveData, 0L, false, false)
    }

    /**
     * Reloads the balance (on open and when a balance-change event arrives): the balance account
     * request, into balanceLiveData.
     */
    fun loadBalance() {
        queryBalance()
    }

    /**
     * The balance guarantee detail to orderListLiveData (handler kind 1, CommonBeanResult of
     * GuaranteeQueryRsp).
     */
    fun guaranteeDetail() {
        AppToolkit.runRequestWithOptions(this, { GuaranteeDetailCall() }, orderListLiveData, 0L, false, false)
    }

    fun queryOrderNo(payIdReq: String, amount: Long, create: Long) {
        // The repository gets only payIdReq. Amount and create reach it only through the request
        // carried on orderLiveData.
        val repository = QueryOrderNoByPayId(payIdReq, null)
        val req = QueryOrderNoParamReq()
        req.payId = payIdReq
        req.amount = amount
        req.create = create
        // the request travels with the result holder
        AppToolkit.runLoadingRequest(this, repository, orderLiveData.apply { pendingValue = req }, 0L)
    }
}
