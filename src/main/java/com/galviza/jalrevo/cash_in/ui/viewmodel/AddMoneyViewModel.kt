package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Only exposes holders for the add money screen. Nothing here posts to them.
 */
class AddMoneyViewModel(application: Application) : BaseViewModel(application) {
    val submitResult = SingleLiveData<Any?>()
    val loadingState = SingleLiveData<Any?>()
    val errorMessage = SingleLiveData<Any?>()
    val successEvent = SingleLiveData<Any?>()
    val balanceData = SingleLiveData<Any?>()
}
