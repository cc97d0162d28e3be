/*
 * Holds one SingleLiveData per request for the screen to observe, plus a slot for a retry Job;
 * nothing in this class starts requests or posts to the channels.
 */
package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

import kotlinx.coroutines.Job as CoroutineJob2

/**
 * Every channel here carries the request state (loading, success or error) of one call.
 */
class PayShopHomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Stays null until a caller stores a Job here; this class never cancels it.
     */
    var searchAccountRetryJob: CoroutineJob2? = null

    val recentMerchantData = SingleLiveData<ResultState<*>>()
    val couponAndPointData = SingleLiveData<ResultState<*>>()
    val searchAccountData = SingleLiveData<ResultState<*>>()
    val codePlateOrderFlagData = SingleLiveData<ResultState<*>>()
    val searchAccountRetryData = SingleLiveData<ResultState<*>>()
    val registerAccountData = SingleLiveData<ResultState<*>>()
}
