package com.galviza.jalrevo.betting.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class BettingWithDrawViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Withdraw business type, unlike the "8" used for deposits; this class holds live data but
     * starts no requests.
     */
    val businessType = "24"

    val withdrawConfigLiveData = SingleLiveData<Any>()
    val withdrawOptionsLiveData = SingleLiveData<Any>()
    val withdrawHomeInfoLiveData = SingleLiveData<Any>()
    val walletLiveData = SingleLiveData<Any>()
    val accountLiveData = SingleLiveData<Any>()
    val withdrawAmountLiveData = SingleLiveData<Any>()
    val orderStatusLiveData = SingleLiveData<Any>()
    val createOrderLiveData = SingleLiveData<Any>()

}
