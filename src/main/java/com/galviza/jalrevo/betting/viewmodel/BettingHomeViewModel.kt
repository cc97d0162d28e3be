package com.galviza.jalrevo.betting.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Holds only live data; this class starts no requests itself.
 */
class BettingHomeViewModel(application: Application) : BaseViewModel(application) {

    val bettingHomeInfoLiveData = SingleLiveData<Any>()
    val homeInfoLiveData = SingleLiveData<Any>()
    val transactionLinkLiveData = SingleLiveData<Any>()
    val resultLiveData = SingleLiveData<Any>()
}
