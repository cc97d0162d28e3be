package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import app.network.requests.OrderDetailQuery
import rechargeapi.RechargeApiHolder

class WithdrawDetailViewModel(application: Application): BaseViewModel(application) {
    val detailResult = SingleLiveData<Any>()
    val withdrawResult = SingleLiveData<Any>()
    val errorMessage = SingleLiveData<Any>()
    val successEvent = SingleLiveData<Any>()

    /**
     * Only withdrawResult gets the result. A null orderNo is passed through unchanged.
     * detailResult, errorMessage and successEvent are not touched here.
     */
    fun queryWithdrawDetail(orderNo: String?) {
        AppToolkit.runRequest(this, { OrderDetailQuery(orderNo) },
            withdrawResult
        )
    }

    /** The cash-in ("01") receipt detail of [orderNo]; a null order number is sent empty. */
    suspend fun queryCashInDetailNew(orderNo: String?) =
        RechargeApiHolder.instance.service.queryCashInDetailNew(orderNo ?: "")

    /** The bound bank card ("28") receipt detail of [bankCardId]; a null id is sent empty. */
    suspend fun queryBindBankCardDetail(bankCardId: String?) =
        RechargeApiHolder.instance.service.queryBindBankCardDetail(bankCardId ?: "")

}
