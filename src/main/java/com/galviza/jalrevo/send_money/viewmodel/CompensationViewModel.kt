package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import app.sendmoney.api.SendMoneyApis
import com.facebook.imagepipeline.nativecode.b_2
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * The detail of a compensation order, reported as a request state.
 */
class CompensationViewModel(application: Application) : BaseViewModel(application) {

    val compensationResultLiveData: SingleLiveData<ResultState<*>> = SingleLiveData()

    fun queryCompensationOrderDetail(orderNo: String) {
        b_2.z(this, { SendMoneyApis.service.queryCompensationOrderDetailMvvm(orderNo) }, compensationResultLiveData)
    }
}
