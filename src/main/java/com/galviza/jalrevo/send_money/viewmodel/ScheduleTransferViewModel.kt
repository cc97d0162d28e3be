package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * This view model holds data only. Each field is typed Any, so observers cast the posted value
 * themselves.
 */
class ScheduleTransferViewModel(application: Application) : BaseViewModel(application) {

    val scheduleData: SingleLiveData<Any> = SingleLiveData()
    val configData: SingleLiveData<Any> = SingleLiveData()
    val createData: SingleLiveData<Any> = SingleLiveData()
    val verifyData: SingleLiveData<Any> = SingleLiveData()
    val detailData: SingleLiveData<Any> = SingleLiveData()
    val bankData: SingleLiveData<Any> = SingleLiveData()
    val recipientData: SingleLiveData<Any> = SingleLiveData()
    val resultData: SingleLiveData<Any> = SingleLiveData()

}
