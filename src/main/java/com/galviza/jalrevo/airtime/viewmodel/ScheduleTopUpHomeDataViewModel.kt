/*
 * Shares scheduled top-up home state through plain MutableLiveData holders: two untyped ones for
 * data and status, and a typed list of ScheduleTopUpTaskBean.
 */
package com.galviza.jalrevo.airtime.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean

class ScheduleTopUpHomeDataViewModel : ViewModel() {

    val homeData = MutableLiveData<Any>()
    val homeStatus = MutableLiveData<Any>()

    // The numbers that have a scheduled top-up.
    val paymentPhonesData = MutableLiveData<List<ScheduleTopUpTaskBean>>()
}
