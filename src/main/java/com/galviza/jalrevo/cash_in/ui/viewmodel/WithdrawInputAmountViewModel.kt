/*
 * ViewModel exposing five single-delivery channels for amount, loading, error, success and
 * balance. No method here posts to them, so the values must be set from outside this class.
 */
package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class WithdrawInputAmountViewModel(application: Application): BaseViewModel(application) {
    val amountResult = SingleLiveData<Any?>()
    val loadingState = SingleLiveData<Any?>()
    val errorMessage = SingleLiveData<Any?>()
    val successEvent = SingleLiveData<Any?>()
    val balanceData = SingleLiveData<Any?>()
}
