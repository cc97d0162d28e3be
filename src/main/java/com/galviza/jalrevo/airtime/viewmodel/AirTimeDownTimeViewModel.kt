package com.galviza.jalrevo.airtime.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Status and notice are posted separately, both typed as Any, so observers cast to the expected
 * bean.
 */
class AirTimeDownTimeViewModel(application: Application): BaseViewModel(application) {

    val downTimeStatus = SingleLiveData<Any>()
    val downTimeNotice = SingleLiveData<Any>()

    /** Request state of the payment methods the down-time confirm page offers. */
    val paymentMethodResult = SingleLiveData<Any>()

    /** Request state of the down-time order's payment method update. */
    val orderUpdateResult = SingleLiveData<Any>()
}
