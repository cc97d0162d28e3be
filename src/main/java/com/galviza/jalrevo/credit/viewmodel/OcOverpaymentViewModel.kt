/*
 * Holds one request-state stream for the overpayment result; this view model has no methods that
 * post to it.
 */
package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class OcOverpaymentViewModel(application: Application) : BaseViewModel(application) {
    val overpaymentResult = SingleLiveData<ResultState<*>>()
}
