package app.betting.requests

import com.galviza.jalrevo.teller.bean.CheckBettingValidationReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

internal suspend fun checkBettingValidation(checkBettingValidationReq: CheckBettingValidationReq): Any? {
    // The request is forwarded unchanged, and any network error propagates to the calling
    // coroutine.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .checkBettingValidation(checkBettingValidationReq)
}

/**
 * The checkBettingValidation request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class BettingValidationCheck(private val checkBettingValidationReq: CheckBettingValidationReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkBettingValidation(checkBettingValidationReq)
}
