package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class TvPreCheckViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Untyped, so observers must cast the posted pre-check result.
     */
    val preCheckResult = SingleLiveData<Any>()

    /** The renewal order created from the page; its observer takes it to the bill cashier. */
    val createOrderLiveData = SingleLiveData<Any>()
}
