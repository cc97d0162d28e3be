/*
 * Holds one untyped SingleLiveData, commonHistory, that others fill; this view model starts no
 * requests itself.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class QuickTellerHistoryViewModel(application: Application) :
    BaseViewModel(application) {

    val commonHistory = SingleLiveData<Any>()

}
