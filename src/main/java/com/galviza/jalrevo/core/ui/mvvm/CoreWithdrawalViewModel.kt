package com.galviza.jalrevo.core.ui.mvvm

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Every holder here is typed Any, so observers cast the payload themselves.
 */
class CoreWithdrawalViewModel(application: Application) : BaseViewModel(application) {
    val bankCardLiveData: SingleLiveData<Any> = SingleLiveData()

    val withdrawalConfigLiveData: SingleLiveData<Any> = SingleLiveData()

    val bankListLiveData: SingleLiveData<Any> = SingleLiveData()

    @JvmField val withdrawalLiveData: SingleLiveData<Any> = SingleLiveData()

}
