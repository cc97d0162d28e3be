/*
 * Suspend request that passes the given claim request to the rewards-center claim endpoint and
 * returns its raw response.
 */
package app.home2

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.req.ClaimRewardReq

class ClaimRewardCall(req: ClaimRewardReq) : suspend () -> Any? {
    private val req: ClaimRewardReq = req
    override suspend fun invoke(): Any? {
        return MainApiHolder.apiClient.apiService.claimRewardsCenterReward(req)
    }
}
