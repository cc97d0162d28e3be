package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Each apply step has its own stream. Only the overall result has a matching error stream, and it
 * carries the same type as the result.
 */
class OcApplyBaseViewModel(application: Application) : BaseViewModel(application) {
    val applyResult = SingleLiveData<ResultState<*>>()
    val applyError = SingleLiveData<ResultState<*>>()

    /**
     * The request-state streams below are filled by the apply screens' requests.
     */
    val applyStatus = SingleLiveData<ResultState<*>>()
    val applyProgress = SingleLiveData<ResultState<*>>()

    val oneLoopData = SingleLiveData<ResultState<*>>()
    val applyTerm = SingleLiveData<ResultState<*>>()
    val uploadFaceResultLiveData = SingleLiveData<ResultState<*>>()
    val applyNotice = SingleLiveData<List<String>>()
    val applyDocs = SingleLiveData<String>()
    val applyBank = SingleLiveData<ResultState<*>>()
    val skipOneLoopData = SingleLiveData<ResultState<*>>()
    val applyContact = SingleLiveData<ResultState<*>>()
    val applySubmit = SingleLiveData<ResultState<*>>()
}
