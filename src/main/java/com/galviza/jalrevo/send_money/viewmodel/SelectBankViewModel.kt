/*
 * Holds three SingleLiveData<Any> holders for bank selection and makes no requests of its own, so
 * whatever reaches an observer must be cast.
 */
package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

open class SelectBankViewModel (application: Application) : BaseViewModel(application) {

    val bankListData: SingleLiveData<Any> = SingleLiveData()
    val bankListMvvmData: SingleLiveData<Any> = SingleLiveData()
    val selectedBankData : SingleLiveData<Any> = SingleLiveData()

}
