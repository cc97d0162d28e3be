/*
 * Declares three SingleLiveData holders, typed Any, for an order's detail, cancel and refund
 * results; this class posts nothing to them.
 */
package com.galviza.jalrevo.airtime.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class AirTimeDownTimeOrderDetailViewModel(application: Application) :
    BaseViewModel(application) {

    val detailResult = SingleLiveData<Any>()
    val cancelResult = SingleLiveData<Any>()
    val refundResult = SingleLiveData<Any>()
}
