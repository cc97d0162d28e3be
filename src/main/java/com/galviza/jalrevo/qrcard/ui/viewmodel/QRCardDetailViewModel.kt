/*
 * Fetches the detail of one order by its order number, each kind through launchRequest on
 * NetworkClients.payApiService, and posts each kind into its own SingleLiveData. The transfer,
 * card-order and agent-transaction queries hand the service call straight to launchRequest. The
 * refund and inter-bank queries get a wrapped reply, unwrap it, and turn a null or unsuccessful
 * reply into a thrown exception so it ends up as the failure. The methods share no state, so they
 * may be called in any order or together.
 */
package com.galviza.jalrevo.qrcard.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.rsp.InterBankCashInOrderDetailRsp
import com.galviza.jalrevo.core.bean.rsp.QueryRefund2BillDetailRsp
import com.galviza.jalrevo.qrcard.bean.resp.GetAgentTransactionDetailResp
import com.galviza.jalrevo.qrcard.bean.resp.GetQRCardOrderDetailResp
import com.galviza.jalrevo.qrcard.bean.resp.TransferDetailResp

import app.bridge.NetworkClients
import request.launchRequest
import resource.Resource

class QRCardDetailViewModel(application: Application) : BaseViewModel(application) {
    val agentTransactionDetail = SingleLiveData<Resource<GetAgentTransactionDetailResp>>()
    val transferDetail = SingleLiveData<Resource<TransferDetailResp>>()
    val refund2BillDetail = SingleLiveData<Resource<QueryRefund2BillDetailRsp>>()
    val interBankCashInDetail = SingleLiveData<Resource<InterBankCashInOrderDetailRsp>>()
    val qrCardOrderDetail = SingleLiveData<Resource<GetQRCardOrderDetailResp>>()

    fun queryTransferDetail(orderNo: String?) {
        launchRequest({ NetworkClients.payApiService.queryTransferDetail(orderNo) }, transferDetail)
    }

    fun queryQRCardOrderDetail(orderNo: String?) {
        launchRequest({ NetworkClients.payApiService.queryQRCardOrderDetail(orderNo) }, qrCardOrderDetail)
    }

    /**
     * transType is passed to the service as given, null included, beside the order number.
     */
    fun queryAgentTransactionDetail(orderNo: String?, transType: String?) {
        launchRequest({ NetworkClients.payApiService.queryAgentTransactionDetail(orderNo, transType) }, agentTransactionDetail)
    }

    /**
     * The reply's data is posted; a failed reply posts its message as the error.
     */
    fun queryRefund2BillDetail(orderNo: String?) {
        launchRequest({
            val result = NetworkClients.payApiService.getRefund2DetailMvvm(orderNo)
            // A null reply yields an exception whose message is null, since result?.respMsg is
            // then null.
            if (result == null || !result.isSuccess) throw IllegalStateException(result?.respMsg)
            // On success the data is returned as is, so a successful reply with no data gives a
            // null value.
            result.data
        }, refund2BillDetail)
    }

    /**
     * The reply's data is posted; a failed reply posts its message as the error.
     */
    fun queryInterBankCashInDetail(orderNo: String?) {
        launchRequest({
            val result = NetworkClients.payApiService.getInterBankCashInOrderDetailMvvm(orderNo)
            // Same unwrapping as the refund query: a missing or unsuccessful reply becomes an
            // exception carrying respMsg.
            if (result == null || !result.isSuccess) throw IllegalStateException(result?.respMsg)
            result.data
        }, interBankCashInDetail)
    }
}
