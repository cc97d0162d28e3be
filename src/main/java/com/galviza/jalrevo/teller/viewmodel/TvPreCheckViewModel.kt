package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class TvPreCheckViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Untyped, so observers must cast the posted pre-check result.
     */
    val preCheckResult = SingleLiveData<Any>()

    /** The order created from the page: the page's result (its observer closes the page on success). */
    val createOrderLiveData: SingleLiveData<Any>
        get() = preCheckResult
}
