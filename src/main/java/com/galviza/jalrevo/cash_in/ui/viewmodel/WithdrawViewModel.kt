/*
 * ViewModel holding a set of single-delivery channels. Only queryWithdrawBankAccount posts
 * anything: it hands bankAccountData and a cache key to WithdrawBankAccLauncher and runs it as a
 * coroutine.
 */
package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.launch
import app.update.LocationManager2
import app.network.requests.WithdrawBankAccLauncher
import app.text.UtilHelpers

class WithdrawViewModel(application: Application) : BaseViewModel(application) {
    val submitResult = SingleLiveData<Any?>()
    val loadingState = SingleLiveData<Any?>()

    val bankAccountData = SingleLiveData<Any?>()
    val successEvent = SingleLiveData<Any?>()
    val balanceData = SingleLiveData<Any?>()
    val feeData = SingleLiveData<Any?>()
    val limitData = SingleLiveData<Any?>()
    val historyData = SingleLiveData<Any?>()
    val statusData = SingleLiveData<Any?>()
    val errorMessage = SingleLiveData<Any?>()
    val refreshEvent = SingleLiveData<Any?>()
    val createOrderResult = SingleLiveData<Any?>()

    fun queryWithdrawBankAccount() {
        // The key is made of "Pref_", the user key, a fixed query name and the country locale.
        // Cached bank account data is therefore kept apart per user and country.
        val cacheKey = UtilHelpers.concatFourStrings("Pref_",
            LocationManager2.getInstance().getUserKey(),
            "_queryWithdrawBankAccount_",
            BaseApplication.getCountryLocale())

        val loader = WithdrawBankAccLauncher(
            bankAccountData,
            cacheKey,
            null
        )
        // The launcher is invoked as a function inside viewModelScope, so the work is cancelled
        // once this ViewModel is cleared.
        viewModelScope.launch { loader() }
    }

}
