package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Exposes one safe balance holder. Nothing in this class fills it.
 */
class GarriViaViewModel(application: Application) : BaseViewModel(application) {

    init {
        // created without being kept
        SingleLiveData<Any?>()
    }

    /** The detail request's state (b_2.z posts LoadingState, then SuccessResult / ErrorResult). */
    val garriViaLiveData = SingleLiveData<ResultState<*>?>()
}
