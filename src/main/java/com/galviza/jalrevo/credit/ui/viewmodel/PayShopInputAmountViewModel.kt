/*
 * Holds five untyped SingleLiveData channels for amount input, fee, limit, submit and check
 * results; no method here posts to them.
 */
package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class PayShopInputAmountViewModel(application: Application) : BaseViewModel(application) {
    val amountInput = SingleLiveData<Any>()
    val feeData = SingleLiveData<Any>()
    val limitData = SingleLiveData<Any>()
    val submitResult = SingleLiveData<Any>()
    val checkResult = SingleLiveData<Any>()
}
