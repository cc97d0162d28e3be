package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.teller.bean.GeniexItemTipsBean
import com.galviza.jalrevo.teller.bean.StringParams
import request.launchRequest
import resource.Resource
import teller.api.TellerApiHolder

/**
 * The Geniex data bundle page: the bundle categories of an operator and the remarks (tips) of its
 * items (pending value: the operator the tips were asked for).
 */
class GeniexDataBundleViewModel(application: Application) : BaseViewModel(application) {

    /** LoadingState, then SuccessResult(CommonListResultV2 of the categories) or ErrorResult. */
    val geniexDataBundleInfoData = SingleLiveData<Any>()

    val tipsData = SingleLiveData<Resource<CommonListResultV2<GeniexItemTipsBean>>>()

    fun queryGeniexDataBundleInfo(operatorCode: String) {
        geniexDataBundleInfoData.pendingValue = StringParams(operatorCode)
        AppToolkit.runLoadingRequest(this, { TellerApiHolder.getService().queryGeniexDataBundleInfo(operatorCode) }, geniexDataBundleInfoData, 0L)
    }

    fun queryTipsData(operatorCode: String) {
        tipsData.pendingValue = StringParams(operatorCode)
        launchRequest({ TellerApiHolder.getService().queryGeniexItemTips(operatorCode) }, tipsData)
    }
}
