package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Success and error both carry request states and differ only by stream.
 */
class OcSetDefaultPayMethodViewModel(application: Application) : BaseViewModel(application) {
    val payMethodResult = SingleLiveData<ResultState<*>>()
    val payMethodError = SingleLiveData<ResultState<*>>()
}
