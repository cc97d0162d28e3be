/*
 * Suspend request that queries the home account info with no arguments and returns the raw result.
 */
package app.home2

import app.api.MainApiHolder

class HomeAccountInfoCall : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return MainApiHolder.apiClient.apiService.queryHomeAccountInfo()
    }
}
