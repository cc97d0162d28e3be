/*
 * Suspend request that queries the Me tab total asset info and returns the raw result.
 */
package app.home2

import app.api.MainApiHolder

class MeTabAssetQueryCall : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return MainApiHolder.apiClient.apiService.queryMeTabTotalAssetInfo()
    }
}
