package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Each holder takes the ResultState its request launch posts. They stay separate, so observing one
 * never yields values posted to another.
 */
class MinorViewModel(application: Application) : BaseViewModel(application) {

    val minorLiveData = SingleLiveData<ResultState<*>>()

    @JvmField val minorListLiveData = SingleLiveData<ResultState<*>>()

    val minorDetailLiveData = SingleLiveData<ResultState<*>>()

    val minorOrderLiveData = SingleLiveData<ResultState<*>>()

    val minorBannerLiveData = SingleLiveData<ResultState<*>>()

    val minorRecordLiveData = SingleLiveData<ResultState<*>>()

    val minorRuleLiveData = SingleLiveData<ResultState<*>>()

    val minorExtraLiveData = SingleLiveData<ResultState<*>>()

    init {
        // created without being kept
        SingleLiveData<Any?>()
    }
}
