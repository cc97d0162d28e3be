package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryRecipientReq

/**
 * The request is forwarded to the service unchanged.
 */
suspend fun recentMerchantListCall(request: QueryRecipientReq) = NetworkClients.apiClient.service.queryRecentlyMerchantList(request)
