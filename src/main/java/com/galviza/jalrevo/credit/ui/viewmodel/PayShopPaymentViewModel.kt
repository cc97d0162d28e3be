package com.galviza.jalrevo.credit.ui.viewmodel

import app.api.calls.QueryOrderDetailCall

import android.app.Application

import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class PayShopPaymentViewModel(application: Application) : BaseViewModel(application) {
    val payResult = SingleLiveData<Any>()

    fun pay(orderNo: String?) {
        // A missing orderNo is sent as an empty id; payResult receives the request state.
        runRequest(QueryOrderDetailCall(orderNo.orEmpty(), null), payResult)
    }
}
