package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import app.sendmoney.api.SendMoneyApis
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * The detail of a compensation order, reported as a request state.
 */
class CompensationViewModel(application: Application) : BaseViewModel(application) {

    val compensationResultLiveData: SingleLiveData<ResultState<*>> = SingleLiveData()

    fun queryCompensationOrderDetail(orderNo: String) {
        AppToolkit.runRequest(this, { SendMoneyApis.service.queryCompensationOrderDetailMvvm(orderNo) }, compensationResultLiveData)
    }
}
