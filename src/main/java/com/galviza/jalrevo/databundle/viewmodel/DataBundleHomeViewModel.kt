package com.galviza.jalrevo.databundle.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Holds only the LiveData channels; observers of the ones typed Any must cast what they receive.
 */
class DataBundleHomeViewModel(application: Application) :
    BaseViewModel(application) {
    val phoneInfoLiveData = SingleLiveData<Any>()

    val balanceLiveData = SingleLiveData<Any>()

    val historyLiveData = SingleLiveData<Any>()

    val activityDataLiveData = SingleLiveData<Any>()

    /** Request state of the data bundle home link shown in the title bar. */
    val homeLiveDataF = SingleLiveData<ResultState<*>>()

    /** Request state of the transaction history links the title bar's history icon opens. */
    val homeLiveDataG = SingleLiveData<ResultState<*>>()

    /** Result of turning the auto top-up plan on from the overlay (the add-task request rides on it). */
    val autoRenewalOrderLiveData = SingleLiveData<Any>()

    /** Result of the overlay's "don't remind me" (the auto top-up pop-up disabled). */
    val autoPendInLiveData = SingleLiveData<Any>()

    /** Result of the auto-renew task detail the task status page shows. */
    val autoRenewTaskStatusLiveData = SingleLiveData<Any>()
}
