/*
 * Fetches one order's detail into detailResult through AppToolkit.runRequest, building an
 * OrderDetailQuery from the transaction type and order number, with nulls sent as empty strings.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Job
import logging.Logger2
import teller.flow.OrderDetailQuery

class BillerTransctionResultViewModel(application: Application) :
    BaseViewModel(application) {

    var job: Job? = null
    val detailResult = SingleLiveData<Any>()
    val reloadResult = SingleLiveData<Any>()



    fun getDetail(billerType: String?, orderNo: String?) {
        // A still-running earlier fetch is logged and cancelled before the new one starts, so job
        // always refers to the newest fetch.
        if (job?.isActive == true) {
            Logger2.log("jobGetDetail cancel", 3)
            job?.cancel()
        }
        job = AppToolkit.runRequest(
            this,
            { OrderDetailQuery(transType = billerType.orEmpty(), orderNo = orderNo.orEmpty()) },
            detailResult,
            0L,
            false,
            false,
            28
        )
    }
}
