/*
 * Requests the money configuration from PayApiService, always with the fixed argument 1.
 */
package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 查询金额配置。
 */
suspend fun MoneyConfigQuery(): Any? {
    val service = NetworkClients.service as PayApiService
    return service.getMoneyConfig(1)
}
