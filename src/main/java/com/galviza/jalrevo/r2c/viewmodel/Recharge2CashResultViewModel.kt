package com.galviza.jalrevo.r2c.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class Recharge2CashResultViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Result payload, error text and status are separate streams, and each may carry null.
     */
    val resultData = SingleLiveData<Any?>()
    val resultError = SingleLiveData<Any?>()
    val resultStatus = SingleLiveData<Boolean?>()
}
