package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.BillerUSSDInfoBean
import app.bridge.NetworkClients
import logging.Logger2
import com.facebook.imagepipeline.nativecode.AppToolkit

class USSDInfoDataViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * The USSD offline config of a transaction type, as [queryUssdInfo] loads it.
     */
    val ussdInfo = SingleLiveData<BillerUSSDInfoBean>()

    /** Loads the USSD offline config of [transType] into [ussdInfo]; a failed load is logged and posts nothing. */
    fun queryUssdInfo(transType: String) {
        AppToolkit.runWithCallbacks(this, { NetworkClients.payApiService.queryBillerUSSDInfo(transType) }, { rsp ->
            val info = rsp?.data
            if (rsp?.isSuccess == true && info != null) ussdInfo.value = info
        }, { message -> Logger2.log("USSDInfoDataViewModel", 3, message) })
    }


}
