package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Exposes separate success and error streams, both carrying request states.
 */
class CLMainViewModel(application: Application) : BaseViewModel(application) {
    val velleLixResult = SingleLiveData<ResultState<*>>()
    val velleLixError = SingleLiveData<ResultState<*>>()
}
