package com.galviza.jalrevo.qrcard.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.qrcard.api.QRCardApiService
import com.galviza.jalrevo.qrcard.bean.resp.GetApplyQrCardFeeResp
import com.galviza.jalrevo.qrcard.bean.resp.GetStateLGAListResp
import com.galviza.jalrevo.qrcard.bean.resp.GetStateListResp

import request.launchRequest
import resource.Resource

/**
 * Holds one SingleLiveData per request this view model serves. Each value is wrapped in a
 * Resource.
 */
class ApplyQRCardViewModel(application: Application) : BaseViewModel(application) {
    val stateList = SingleLiveData<Resource<GetStateListResp>>()
    val stateLgaList = SingleLiveData<Resource<GetStateLGAListResp>>()

    val applyQrCardFee = SingleLiveData<Resource<GetApplyQrCardFeeResp>>()
    /**
     * This has the same type as stateLgaList but is a separate holder, so observers of one never
     * receive results posted to the other.
     */
    val lgaListResult = SingleLiveData<Resource<GetStateLGAListResp>>()

    /** Loads the delivery states into [stateList]. */
    fun stateList() {
        launchRequest({ QRCardApiService.getInstance().getStateList() }, stateList)
    }

    /** Loads the LGAs of a state into [stateLgaList]. */
    fun stateLgaList(stateId: String?) {
        launchRequest({ QRCardApiService.getInstance().getStateLGAList(stateId) }, stateLgaList)
    }

    /** Loads the cities of an LGA into [lgaListResult]. */
    fun lgaList(lgaId: String?) {
        launchRequest({ QRCardApiService.getInstance().getStateLGAList(lgaId) }, lgaListResult)
    }

    /** Checks the fee of an application to the state and LGA into [applyQrCardFee]. */
    fun applyQrCardFee(stateId: String?, lgaId: String?) {
        launchRequest({ QRCardApiService.getInstance().getApplyQrCardFee(stateId, lgaId) }, applyQrCardFee)
    }
}
