package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application

import app.api.calls.getSendCashDetailCall
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class RewardOrderDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Filled by getSendCashDetail with the request's states; observers must cast its untyped values.
     */
    val detailData = SingleLiveData<Any>()

    /**
     * Loads the reward order's detail for the given id into detailData, loading state first.
     */
    fun getSendCashDetail(orderId: String?) {
        AppToolkit.runRequest(this, { getSendCashDetailCall(orderId) }, detailData, 0L, true, false, 0)
    }
}
