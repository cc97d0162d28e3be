package app.betting.requests

import com.galviza.jalrevo.teller.bean.CheckBettingValidationReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun checkBettingValidation(checkBettingValidationReq: CheckBettingValidationReq): Any? {
    // The request is forwarded unchanged, and any network error propagates to the calling
    // coroutine.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .checkBettingValidation(checkBettingValidationReq)
}
