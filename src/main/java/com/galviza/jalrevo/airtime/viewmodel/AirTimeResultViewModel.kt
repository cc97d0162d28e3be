package com.galviza.jalrevo.airtime.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Status, detail and share results are kept apart, typed as Any, so observers cast what arrives.
 */
class AirTimeResultViewModel(application: Application) : BaseViewModel(application) {
    val resultStatus = SingleLiveData<Any>()

    val resultDetail = SingleLiveData<Any>()

    val resultShare = SingleLiveData<Any>()

}
