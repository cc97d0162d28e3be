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
}
