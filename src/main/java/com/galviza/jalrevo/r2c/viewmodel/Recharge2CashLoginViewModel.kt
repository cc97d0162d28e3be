package com.galviza.jalrevo.r2c.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class Recharge2CashLoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Login success payload and login error text are published as separate streams.
     */
    val loginResult = SingleLiveData<Any?>()
    val loginError = SingleLiveData<String>()
}
