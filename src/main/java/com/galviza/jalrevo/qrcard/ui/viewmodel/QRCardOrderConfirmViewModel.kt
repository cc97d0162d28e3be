/*
 * Sends one card application request through launchRequest and posts its result to
 * applyQrCardResult. Each call starts a new request of its own, so two quick calls send two
 * requests and post two results.
 */
package com.galviza.jalrevo.qrcard.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.qrcard.api.QRCardApiService
import com.galviza.jalrevo.qrcard.bean.req.ApplyQrCardReq
import com.galviza.jalrevo.qrcard.bean.resp.ApplyQrCardResp

import request.launchRequest

import resource.Resource

class QRCardOrderConfirmViewModel(application: Application) : BaseViewModel(application) {
    val applyQrCardResult = SingleLiveData<Resource<ApplyQrCardResp>>()

    /** Submits the application (delivery address and contacts) into [applyQrCardResult]. */
    fun applyQrCard(req: ApplyQrCardReq) {
        launchRequest({ QRCardApiService.getInstance().applyQrCard(req) }, applyQrCardResult)
    }
}
