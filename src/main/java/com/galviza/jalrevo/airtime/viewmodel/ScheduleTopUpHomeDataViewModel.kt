package com.galviza.jalrevo.airtime.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Uses MutableLiveData, so new observers receive the last home data and status posted.
 */
class ScheduleTopUpHomeDataViewModel : ViewModel() {

    val homeData = MutableLiveData<Any>()
    val homeStatus = MutableLiveData<Any>()
}
