package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * The first four holders take non-null values. The ones from balanceData down also accept null.
 */
class FundViewModel(application: Application): BaseViewModel(application) {
    val fundResult = SingleLiveData<Any>()
    val loadingState = SingleLiveData<Any>()
    val errorMessage = SingleLiveData<Any>()
    val successEvent = SingleLiveData<Any>()
    val balanceData = SingleLiveData<Any?>()
    val feeData = SingleLiveData<Any?>()
    val limitData = SingleLiveData<Any?>()
    val historyData = SingleLiveData<Any?>()
    val statusData = SingleLiveData<Any?>()
}
