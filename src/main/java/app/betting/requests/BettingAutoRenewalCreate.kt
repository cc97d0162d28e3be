package app.betting.requests

import com.galviza.jalrevo.teller.bean.CreateBettingAutoRenewalReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun createBettingAutoRenewal(createBettingAutoRenewalReq: CreateBettingAutoRenewalReq): Any? {
    // Sends the request unchanged and returns the untyped response for the caller to cast.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .createBettingAutoRenewal(createBettingAutoRenewalReq)
}
