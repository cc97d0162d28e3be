/*
 * Looks up an order number for a payment id through the account API service from the shared
 * network clients.
 */
package app.cashbox

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.api.AccountApiService

internal class QueryOrderNoByPayId(
    private val payId: String,
) {
    suspend operator fun invoke(): Any {
        return (NetworkClients.ApiClient.accountApiService as AccountApiService).queryOrderNoByPayIdForMVVM(
            payId
        )
    }
}
