/*
 * Fetches the home entrance info from the recharge API service.
 */
package app.network.requests

import rechargeapi.RechargeApiHolder as ApiServices

suspend fun homeEntranceInfoCall() = ApiServices.apiClient.service.getHomeEntranceInfo()
