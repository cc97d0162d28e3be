package app.betting.requests

import com.galviza.jalrevo.teller.bean.CreateBettingAutoRenewalReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

internal suspend fun createBettingAutoRenewal(createBettingAutoRenewalReq: CreateBettingAutoRenewalReq): Any? {
    // Sends the request unchanged and returns the untyped response for the caller to cast.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .createBettingAutoRenewal(createBettingAutoRenewalReq)
}

/**
 * The createBettingAutoRenewal request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class BettingAutoRenewalCreate(private val createBettingAutoRenewalReq: CreateBettingAutoRenewalReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createBettingAutoRenewal(createBettingAutoRenewalReq)
}
