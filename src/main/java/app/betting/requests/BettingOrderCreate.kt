package app.betting.requests

import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun createBettingOrder(createBettingOrderReq: CreateBettingOrderReq): Any? {
    // Calls createBettingOrder2, not createBettingOrder, and returns the response untyped.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .createBettingOrder2(createBettingOrderReq)
}
