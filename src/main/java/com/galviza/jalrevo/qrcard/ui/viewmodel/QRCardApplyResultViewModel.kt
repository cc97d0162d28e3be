/*
 * Exposes one SingleLiveData of a card order detail Resource; the class starts no request, so any
 * value is posted from outside.
 */
package com.galviza.jalrevo.qrcard.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.qrcard.bean.resp.GetCardOrderDetailResp

import resource.Resource

class QRCardApplyResultViewModel(application: Application) : BaseViewModel(application) {
    val cardOrderDetail = SingleLiveData<Resource<GetCardOrderDetailResp>>()
}
