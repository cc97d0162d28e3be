/*
 * Fetches the linked bank card list from the account API service and returns its untyped result.
 */
package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.api.AccountApiService

internal suspend fun queryLinkBankCardList(): Any? {
    return (ApiServiceHolder.ApiClient.accountApiService as AccountApiService)
        .queryLinkBankCardListMvvm()
}
