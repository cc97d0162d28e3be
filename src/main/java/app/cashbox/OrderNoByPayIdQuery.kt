/*
 * Looks up the order number for a pay id through the account API service, which is cast to
 * AccountApiService first.
 */
package app.cashbox

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.api.AccountApiService

internal suspend fun OrderNoByPayIdQuery(payId: String): Any? {
    val api = NetworkClients.apiClient.accountApiService as AccountApiService
    return api.queryOrderNoByPayIdForMVVM(payId)
}
