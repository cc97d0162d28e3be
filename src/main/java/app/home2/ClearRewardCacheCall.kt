/*
 * Suspend request that forwards the given cache-clearing request to the rewards result cache
 * endpoint and returns whatever that call yields.
 */
package app.home2

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.req.ClearRewardCacheReq

class ClearRewardCacheCall(req: ClearRewardCacheReq) : suspend () -> Any? {
    private val req: ClearRewardCacheReq = req
    override suspend fun invoke(): Any? {
        return MainApiHolder.apiClient.apiService.clearRewardsResultCache(req)
    }
}
