package com.galviza.jalrevo.core.ui.activity

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.payment.CancelPaymentRetryReq
import com.galviza.jalrevo.core.network.PayApiService
import app.log.Logger

// Failures are only logged; the result of the request is not used.
suspend fun cancelPaymentRetry(orderNo: String, sessionId: String, bizType: String) {
    // The cast runs inside the try, so a failed cast is caught and logged like a failed request.
    try {
        (NetworkClients.instance.payApiService as PayApiService)
            .cancelPaymentRetry(CancelPaymentRetryReq(orderNo, null, sessionId, bizType))
    } catch (e: Exception) {
        // A null message is logged as an empty string.
        Logger.e("cancelPaymentRetry", e.message ?: "")
    }
}
