/*
 * Exposes one SingleLiveData of a QR card order detail Resource; the class starts no request, so
 * any value is posted from outside.
 */
package com.galviza.jalrevo.qrcard.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.qrcard.bean.resp.GetQRCardOrderDetailResp

import resource.Resource

class QRCardOrderDetailViewModel(application: Application) : BaseViewModel(application) {
    val qrCardOrderDetail = SingleLiveData<Resource<GetQRCardOrderDetailResp>>()
}
