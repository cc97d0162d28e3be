/*
 * Sends a single auto-transfer config update tagged "coin_rain" and returns its result.
 */
package app.home

import app.api.MainApiHolder

class CoinRainTransferCoroutine {
    suspend fun run(): Any {
        return MainApiHolder.apiClient.mainService.updateAutoTransferConfig(1, "coin_rain")
    }
}
