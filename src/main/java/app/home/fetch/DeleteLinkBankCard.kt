/*
 * Passes card id and bank code to the account service's delete call, returning its untyped result.
 */
package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.api.AccountApiService

internal suspend fun deleteLinkBankCard(
    cardId: String,
    bankCode: String,
): Any? {
    return (ApiServiceHolder.ApiClient.accountApiService as AccountApiService)
        .deleteLinkBankCardMvvm(cardId, bankCode)
}
