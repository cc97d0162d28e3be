package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * The request states of the lite apply flow: the init check, the apply result and the flexi
 * signing.
 */
class OcApplyLiteViewModel(application: Application) : BaseViewModel(application) {
    val clInitLiveData = SingleLiveData<ResultState<*>>()
    val ocApplyResult = SingleLiveData<ResultState<*>>()
    val signFlexiLiveData = SingleLiveData<ResultState<*>>()
}
