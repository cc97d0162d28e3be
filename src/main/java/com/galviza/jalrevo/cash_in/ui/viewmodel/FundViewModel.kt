package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.cash_in.bean.request.CreateCashInOutOrderReqV2
import com.galviza.jalrevo.core.bean.req.PaymentMethodReq
import com.facebook.imagepipeline.nativecode.AppToolkit
import app.network.requests.createCashInOrder
import app.network.requests.getFundConfig
import app.network.requests.queryPaymentMethodV3
import app.network.requests.queryUssdLast
import app.network.requests.queryUssdLastOrder
import app.params.FlagParams

/**
 * The first four holders take non-null values. The ones from balanceData down also accept null.
 */
class FundViewModel(application: Application): BaseViewModel(application) {
    val fundResult = SingleLiveData<Any>()
    val loadingState = SingleLiveData<Any>()
    val errorMessage = SingleLiveData<Any>()
    val successEvent = SingleLiveData<Any>()
    val balanceData = SingleLiveData<Any?>()
    val feeData = SingleLiveData<Any?>()
    val limitData = SingleLiveData<Any?>()
    val historyData = SingleLiveData<Any?>()
    val statusData = SingleLiveData<Any?>()

    /** Creates the cash-in order; the loading state and then the response go to fundResult. */
    fun createOrder(req: CreateCashInOutOrderReqV2) {
        fundResult.pendingValue = req
        AppToolkit.runLoadingRequest(this, { createCashInOrder(req) }, fundResult, 0L)
    }

    /** Whether the member has a USSD order to complete, into balanceData. The caller's kind (1) selects nothing on the service. */
    fun queryBalance(kind: Int) {
        AppToolkit.runRequest(this, { queryUssdLast() }, balanceData, 0L, false, false, 28)
    }

    /** The member's last USSD order, whose bank the page preselects, into statusData. */
    fun queryTransactionFee(type: Int) {
        AppToolkit.runRequest(this, { queryUssdLastOrder() }, statusData, 0L, false, false, 28)
    }

    /** The fund config of [fundType] (13 bank, 14 USSD), into limitData. */
    fun listConfig(fundType: Int) {
        AppToolkit.runRequest(this, { getFundConfig(fundType) }, limitData, 0L, false, false, 28)
    }

    /**
     * The payer's payment methods, into loadingState; the pending value tells the observer whether
     * the method selector is to be shown.
     */
    fun fetchPaymentMethods(req: PaymentMethodReq, disabledSelector: Boolean) {
        loadingState.pendingValue = FlagParams().apply { enabled = disabledSelector }
        AppToolkit.runLoadingRequest(this, { queryPaymentMethodV3(req) }, loadingState, 0L)
    }
}
