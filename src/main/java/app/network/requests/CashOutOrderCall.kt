package app.network.requests

import rechargeapi.RechargeApiHolder as ApiServices
import com.galviza.jalrevo.cash_in.bean.request.CreateCashInOutOrderReqV2

/**
 * Suspends until the service answers; the request is forwarded as given.
 */
suspend fun cashOutOrderCall(request: CreateCashInOutOrderReqV2) = ApiServices.apiClient.service.createCashOutOrderV2ByNew(request)

/**
 * The cashOutOrderCall request as a suspend block for the view-model launchers.
 */
class CashOutOrderCall(private val request: CreateCashInOutOrderReqV2) : suspend () -> Any? {
    override suspend fun invoke(): Any? = cashOutOrderCall(request)
}
