package com.galviza.jalrevo.airtime.viewmodel

import android.app.Application
import app.airtime.AirtimeServiceHolder
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Status, detail and share results are kept apart, typed as Any, so observers cast what arrives.
 */
class AirTimeResultViewModel(application: Application) : BaseViewModel(application) {
    val resultStatus = SingleLiveData<Any>()

    val resultDetail = SingleLiveData<Any>()

    val resultShare = SingleLiveData<Any>()

    /** Request states of the group purchase detail (loading, then the detail or the error). */
    val orderResult = SingleLiveData<ResultState<*>>()

    /** Posts the request states of the order's detail to [resultStatus], as the page's refresh does. */
    fun queryOrderDetail(orderNo: String?) {
        AppToolkit.runRequest(this, { AirtimeServiceHolder.service.airtimeOrderDetail(orderNo) }, resultStatus, 0L, false, false, 28)
    }

    /** Sends the payment dialog settings and posts the request states of the answer to [resultDetail]. */
    fun updateDialogConfig(req: DialogConfigSettingsReq) {
        AppToolkit.runRequest(this, { AirtimeServiceHolder.service.queryDialogConfig(req) }, resultDetail, 0L, false, false, 28)
    }
}
