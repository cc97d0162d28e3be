/*
 * Holds seven single-event LiveData streams for the savings home screen, each wrapping an
 * ApiResult of a CommonBeanResult or a CommonListResultV2. Observers subscribe to the streams. The
 * only request method shown here posts into financeSavingsLiveData through launchRequest.
 */
package com.galviza.jalrevo.ui.model

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.main.export.bean.rsp.ExperienceInfoRsp
import com.galviza.jalrevo.main.export.bean.rsp.FinanceSavingsV1HomeResp
import com.galviza.jalrevo.main.export.bean.rsp.InvestGuideListRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryFundModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryHotStockModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryInsuranceModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QuerySmartModuleResp

import app.api.MainApiHolder

import result.ApiResult

import request.launchRequest

class HomeSavingsViewModel (application: Application) : BaseViewModel(application) {

    /**
     * Unlike the other streams, the result inside ApiResult is typed as nullable, so observers
     * must handle a null result.
     */
    val financeSavingsLiveData =
        SingleLiveData<ApiResult<CommonBeanResult<FinanceSavingsV1HomeResp>?>>()

    val insuranceModuleLiveData =
        SingleLiveData<ApiResult<CommonListResultV2<QueryInsuranceModuleResp>>>()

    val hotStockModuleLiveData =
        SingleLiveData<ApiResult<CommonListResultV2<QueryHotStockModuleResp>>>()

    val smartModuleLiveData =
        SingleLiveData<ApiResult<CommonListResultV2<QuerySmartModuleResp>>>()

    val investGuideLiveData =
        SingleLiveData<ApiResult<CommonBeanResult<InvestGuideListRsp>>>()

    val experienceLiveData =
        SingleLiveData<ApiResult<CommonBeanResult<ExperienceInfoRsp>>>()

    /**
     * This stream carries a list-style result wrapper, like the insurance, hot stock and smart
     * module streams.
     */
    val fundModuleLiveData = SingleLiveData<ApiResult<CommonListResultV2<QueryFundModuleResp>>>()

    /**
     * Only the savings home payload is requested here. The call runs through launchRequest, and its
     * ApiResult lands in financeSavingsLiveData.
     */
    fun loadSavingsHome() {
        launchRequest(
            { MainApiHolder.service.getFinanceSavingsV1Home() },
            financeSavingsLiveData
        )
    }
}
