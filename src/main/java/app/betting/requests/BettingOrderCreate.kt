package app.betting.requests

import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

internal suspend fun createBettingOrder2(createBettingOrderReq: CreateBettingOrderReq): Any? {
    // Calls the service's createBettingOrder2 and returns the response untyped.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .createBettingOrder2(createBettingOrderReq)
}

/**
 * The createBettingOrder2 request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class BettingOrderCreate(private val createBettingOrderReq: CreateBettingOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createBettingOrder2(createBettingOrderReq)
}
