package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Two LiveData holders typed Any?, so observers cast whatever value arrives.
 */
class OrderDetailViewModel(application: Application) : BaseViewModel(application) {
    val orderLiveData = SingleLiveData<Any?>()
    val statusLiveData = SingleLiveData<Any?>()
}
