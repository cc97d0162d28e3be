package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sendmoney.recipient.PollQrCodeCall
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.send_money.bean.calvabex.CalvaBexPayVerificationArgs
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeRsp
import com.galviza.jalrevo.util.SPUtils
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The passenger's payment QR code: polls the server for the current code and for an order made
 * with it, and hands each part of a reply to the page.
 */
class CalvaBexPassengerViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        private const val KEY_QR_CODE_JSON = "sm_kk_car_passenger_qr_code_json"

        /**
         * Takes one successful poll reply apart: the code, an order made with it, and a payment
         * that still needs the user's verification. The reply is kept for the next start.
         */
        @JvmStatic
        fun handleQrCodeResult(viewModel: CalvaBexPassengerViewModel, result: CommonBeanResult<CalvaBexQrCodeRsp>) {
            val rsp = result.data ?: return
            rsp.qrCodeDTO?.qrCode?.let { viewModel.qrCode = it }
            viewModel.qrCodeRspLiveData.postValue(rsp)
            rsp.qrCodeOrderDTO?.let { viewModel.orderStatusLiveData.postValue(it) }
            val payOther = rsp.checkPayOtherDTO
            val payResult = rsp.payOrderResultDTO
            if (payOther != null && payResult != null) {
                val checkPayReq = CheckPayReq().apply {
                    orderNo = payOther.orderNo
                    payId = payOther.payId
                    subPayId = payOther.subPayId
                    transType = payOther.transType
                    orderType = payOther.orderType
                    orderAmount = payOther.orderAmount?.toLongOrNull() ?: 0L
                    payAmount = payOther.payAmount?.toLongOrNull() ?: 0L
                    feeAmount = payOther.feeAmount?.toLongOrNull() ?: 0L
                    verifyMethod = payOther.verifyMethod?.toIntOrNull() ?: 0
                }
                val payByOrderResp = PayByOrderResp().apply {
                    respCode = result.respCode
                    data = payResult
                }
                viewModel.payVerificationLiveData.postValue(CalvaBexPayVerificationArgs(payByOrderResp, checkPayReq))
            }
            SPUtils.get().put(KEY_QR_CODE_JSON, Gson().toJson(rsp))
        }

        /**
         * Starts polling again unless a poll is already running.
         */
        @JvmStatic
        fun refreshIfIdle(viewModel: CalvaBexPassengerViewModel) {
            if (viewModel.pollingJob?.isActive != true) viewModel.startPolling(false, false)
        }
    }

    var qrCode: String? = null

    var pollingJob: Job? = null

    val qrCodeLiveData = MutableLiveData<CalvaBexQrCodeRsp?>()
    val qrCodeRspLiveData = MutableLiveData<CalvaBexQrCodeRsp?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val orderStatusLiveData = MutableLiveData<CalvaBexQrCodeRsp.QrCodeOrderDTO?>()
    val payVerificationLiveData = MutableLiveData<CalvaBexPayVerificationArgs?>()
    val errorLiveData = MutableLiveData<String?>()

    val toastEvent: SingleLiveData<Any> = SingleLiveData()
    val navigationEvent: SingleLiveData<Any> = SingleLiveData()

    val loading: MutableLiveData<Boolean>
        get() = loadingLiveData

    /**
     * autoPoll is sent with the first request only. A running poll is kept unless restart is set.
     */
    fun startPolling(autoPoll: Boolean, restart: Boolean) {
        if (!restart && pollingJob?.isActive == true) return
        pollingJob?.cancel()
        loadingLiveData.value = true
        pollingJob = viewModelScope.launch { PollQrCodeCall(autoPoll, this@CalvaBexPassengerViewModel).invoke(this) }
    }
}
