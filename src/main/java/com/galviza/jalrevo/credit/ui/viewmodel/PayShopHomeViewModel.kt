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
    var job: CoroutineJob2? = null

    val homeData = SingleLiveData<Any>()
    val bannerData = SingleLiveData<Any>()
    val shopData = SingleLiveData<Any>()
    val orderData = SingleLiveData<Any>()
    val errorMessage = SingleLiveData<Any>()
    val refreshState = SingleLiveData<Any>()
}
