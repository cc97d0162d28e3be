/*
 * Holds seven result-state holders for bank card and account screens and starts no requests
 * itself, so callers post into them. setDefaultCardData is a JVM field, so Java code reads it
 * directly rather than through a getter.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class BankCardAndAccountViewModel(application: Application) : BaseViewModel(application) {

    val bankCardLiveData = SingleLiveData<ResultState<*>>()
    val accountLiveData = SingleLiveData<ResultState<*>>()
    val bankCardListLiveData = SingleLiveData<ResultState<*>>()
    val accountListLiveData = SingleLiveData<ResultState<*>>()
    val linkBankCardListData = SingleLiveData<ResultState<*>>()
    @JvmField val setDefaultCardData = SingleLiveData<ResultState<*>>()
    val viewBankCardData = SingleLiveData<ResultState<*>>()
}
