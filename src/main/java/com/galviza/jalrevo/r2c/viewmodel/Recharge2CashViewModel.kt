package com.galviza.jalrevo.r2c.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class Recharge2CashViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Result states of the screen's requests: amountList the home info (providers and amounts),
     * historyList the created order, loadState the transaction-link query, linkData the link
     * result the home result handler's second mode reads.
     */
    val amountList = SingleLiveData<ResultState<*>>()

    val historyList = SingleLiveData<ResultState<*>>()

    val linkData = SingleLiveData<ResultState<*>>()

    val loadState = SingleLiveData<ResultState<*>>()
}
