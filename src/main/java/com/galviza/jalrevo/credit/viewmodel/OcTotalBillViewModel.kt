package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * The four streams the total-bill page fills through the request launchers, each carrying the
 * request state (loading, the fetched page, or the error).
 */
class OcTotalBillViewModel(application: Application) : BaseViewModel(application) {
    val totalBillData = SingleLiveData<ResultState<*>>()
    val totalBillError = SingleLiveData<ResultState<*>>()
    val totalBillStatus = SingleLiveData<ResultState<*>>()
    val totalBillProgress = SingleLiveData<ResultState<*>>()
}
