package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.api.AccountApiService

/** Resolves an order number from a pay id. */
internal suspend fun queryOrderNoByPayId(payId: String): Any? {
    // Returns the raw service result; a wrong service type throws ClassCastException.
    return (ApiServiceHolder.ApiClient.accountApiService as AccountApiService)
        .queryOrderNoByPayIdForMVVM(payId)
}
