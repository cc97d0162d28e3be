package teller.flow

import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import teller.api.TellerApiHolder

/**
 * Passes the request through unchanged; no cache or loading state is touched.
 */
suspend fun requestCreateOtherBillOrder(request: CreateTellerOrderReq) =
    TellerApiHolder.apiClient.service.createOtherBillOrder(request)
