package com.galviza.jalrevo.airtime.viewmodel

import android.app.Application
import app.airtime.AirtimeServiceHolder
import com.facebook.imagepipeline.nativecode.b_2
import com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.util.ToastUtils

/**
 * Status, detail and share results are kept apart, typed as Any, so observers cast what arrives.
 */
class AirTimeResultViewModel(application: Application) : BaseViewModel(application) {
    val resultStatus = SingleLiveData<Any>()

    val resultDetail = SingleLiveData<Any>()

    val resultShare = SingleLiveData<Any>()

    /** Request states of the group purchase detail (loading, then the detail or the error). */
    val orderResult = SingleLiveData<ResultState<*>>()

    /** Posts the order's detail (AirtimeDetailData) to [resultStatus]; a failed query is toasted. */
    fun queryOrderDetail(orderNo: String?) {
        b_2.y(this, { AirtimeServiceHolder.service.airtimeOrderDetail(orderNo) }, { rsp ->
            if (rsp.isSuccess) {
                rsp.data?.let { resultStatus.value = it }
            } else {
                ToastUtils.showLong(rsp.respMsg)
            }
        }, { ToastUtils.showLong(it) })
    }

    /** Sends the payment dialog settings and posts the answer to [resultDetail]. */
    fun updateDialogConfig(req: DialogConfigSettingsReq) {
        b_2.y(this, { AirtimeServiceHolder.service.queryDialogConfig(req) }, { rsp ->
            if (rsp.isSuccess) {
                resultDetail.value = rsp
            } else {
                ToastUtils.showLong(rsp.respMsg)
            }
        }, { ToastUtils.showLong(it) })
    }
}
