package com.galviza.jalrevo.qrcard.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.rsp.InterBankCashInOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.QueryRefund2BillDetailRsp
import com.galviza.jalrevo.qrcard.bean.resp.GetAgentTransactionDetailResp
import com.galviza.jalrevo.qrcard.bean.resp.GetQRCardOrderDetailResp
import com.galviza.jalrevo.qrcard.bean.resp.TransferDetailResp

import resource.Resource

/**
 * Keeps one holder per kind of detail response. Observers subscribe only to the kind they load,
 * and each result arrives wrapped in its own Resource.
 */
class QRCardDetailViewModel(application: Application) : BaseViewModel(application) {
    val agentTransactionDetail = SingleLiveData<Resource<GetAgentTransactionDetailResp>>()
    val transferDetail = SingleLiveData<Resource<TransferDetailResp>>()
    val refund2BillDetail = SingleLiveData<Resource<QueryRefund2BillDetailRsp>>()
    val interBankCashInDetail = SingleLiveData<Resource<InterBankCashInOrderDetailRsp>>()
    val qrCardOrderDetail = SingleLiveData<Resource<GetQRCardOrderDetailResp>>()
}
