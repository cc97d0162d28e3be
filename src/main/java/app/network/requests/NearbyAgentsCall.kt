/*
 * Queries nearby agents through the recharge API service, passing the request unchanged.
 */
package app.network.requests

import app.bridge.NetworkClients
import rechargeapi.RechargeApiHolder as ApiServices
import com.galviza.jalrevo.raldarel.bean.req.QueryNearbyAgentReq as NearbyAgentsReq

suspend fun nearbyAgentsCall(request: NearbyAgentsReq) = ApiServices.apiClient.service.queryNearbyAgents(request)
