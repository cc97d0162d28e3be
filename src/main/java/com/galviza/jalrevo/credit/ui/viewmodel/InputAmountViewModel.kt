/*
 * Holds three untyped SingleLiveData channels for amount changes, finished input and the limit;
 * observers cast the posted values.
 */
package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class InputAmountViewModel(application: Application) : BaseViewModel(application) {
    val amountChangedLiveData = SingleLiveData<Any>()

    val inputFinishedLiveData = SingleLiveData<Any>()
    val limitLiveData = SingleLiveData<Any>()
}
