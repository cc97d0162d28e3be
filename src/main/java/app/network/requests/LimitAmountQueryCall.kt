/*
 * Queries the limit amount, forwarding the possibly null request to the service.
 */
package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryLimitAmountV2Req

suspend fun limitAmountQueryCall(request: QueryLimitAmountV2Req?) = NetworkClients.apiClient.service.queryLimitAmountV2Mvvm(request)
