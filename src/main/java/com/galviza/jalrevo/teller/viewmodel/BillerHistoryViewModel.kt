package com.galviza.jalrevo.teller.viewmodel

import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import request.launchRequest
import resource.Resource
import teller.api.TellerApiHolder

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Open so subclasses inherit the history LiveData along with the base view model.
 */
open class BillerHistoryViewModel(application: Application) : BaseViewModel(application) {

    val history = SingleLiveData<Any>()

    /** The history pages asked by [queryHistory] (pending value: whether it is the first page). */
    val historyLiveData = SingleLiveData<Resource<CommonListResult<BillerHistoryItemBean>>>()

    /** One page of the history [req] asks for; [isFirstPage] travels with the result. */
    fun queryHistory(req: HistoryOrderReq, isFirstPage: Boolean) {
        historyLiveData.pendingValue = isFirstPage
        launchRequest({ TellerApiHolder.getService().queryBillerHistory(req) }, historyLiveData)
    }
}
