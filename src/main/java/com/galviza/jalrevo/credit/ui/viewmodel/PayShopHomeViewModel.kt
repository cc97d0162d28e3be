package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

import kotlinx.coroutines.Job as CoroutineJob2

/**
 * Every channel here carries Any, so each observer must cast what it receives.
 */
class PayShopHomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Nothing in this class starts or cancels this job; whoever holds the view model must manage
     * it.
     */
    var searchAccountRetryJob: CoroutineJob2? = null

    val recentMerchantData = SingleLiveData<Any>()
    val couponAndPointData = SingleLiveData<Any>()
    val searchAccountData = SingleLiveData<Any>()
    val codePlateOrderFlagData = SingleLiveData<Any>()
    val searchAccountRetryData = SingleLiveData<Any>()
    val registerAccountData = SingleLiveData<Any>()
}
