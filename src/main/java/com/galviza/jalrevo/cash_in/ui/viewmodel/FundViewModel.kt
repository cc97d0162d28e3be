package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.cash_in.bean.request.CreateCashInOutOrderReqV2
import com.galviza.jalrevo.core.bean.req.PaymentMethodReq
import com.facebook.imagepipeline.nativecode.b_2
import app.network.requests.balanceQueryCall
import app.network.requests.createCashInOrder
import app.network.requests.getFundConfig
import app.network.requests.queryPaymentMethodV3
import rechargeapi.RechargeApiHolder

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
        b_2.A(this, { createCashInOrder(req) }, fundResult, 0L)
    }

    /** The wallet balance, into balanceData. The caller's kind (1) selects nothing on the service. */
    fun queryBalance(kind: Int) {
        b_2.z(this, { balanceQueryCall() }, balanceData, 0L, false, false, 28)
    }

    /** The cash-in transaction fee of fund type [type], into feeData. */
    fun queryTransactionFee(type: Int) {
        b_2.z(this, { RechargeApiHolder.instance.service.queryTransactionFee(type) }, feeData, 0L, false, false, 28)
    }

    /** The fund config of [fundType] (13 bank, 14 USSD), into limitData. */
    fun listConfig(fundType: Int) {
        b_2.z(this, { getFundConfig(fundType) }, limitData, 0L, false, false, 28)
    }

    /**
     * The payer's payment methods, into statusData; the pending value tells the observer whether
     * the method selector is to be disabled.
     */
    fun fetchPaymentMethods(req: PaymentMethodReq, disabledSelector: Boolean) {
        statusData.pendingValue = disabledSelector
        b_2.A(this, { queryPaymentMethodV3(req) }, statusData, 0L)
    }
}
