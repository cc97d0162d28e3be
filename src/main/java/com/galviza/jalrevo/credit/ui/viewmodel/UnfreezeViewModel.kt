/*
 * Exposes four SingleLiveData channels, but only requestUnfreeze fills one: it runs a balance
 * query call and routes that request's state into unfreezeResult.
 */
package com.galviza.jalrevo.credit.ui.viewmodel

import app.api.calls.QueryAccountBalanceCall

import android.app.Application

import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class UnfreezeViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val unfreezeInput = SingleLiveData<Any>()
    val unfreezeResult = SingleLiveData<Any>()
    val refreshData = SingleLiveData<ResultState<*>>()
    val statusData = SingleLiveData<ResultState<*>>()

    fun requestUnfreeze() {
        runRequest(QueryAccountBalanceCall(1, null), unfreezeResult)
    }
}
