package app.network.requests

import app.network.ApiServices
import com.galviza.jalrevo.cash_in.bean.request.CreateCashInOutOrderReqV2

/**
 * Suspends until the service answers; the request is forwarded as given.
 */
suspend fun cashOutOrderCall(request: CreateCashInOutOrderReqV2) = ApiServices.apiClient.service.createCashOutOrderV2ByNew(request)
