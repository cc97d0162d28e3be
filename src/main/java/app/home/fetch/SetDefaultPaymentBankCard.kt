/*
 * Sends a set-default-payment-card request through the account API service and hands the service's
 * untyped response back to the caller.
 */
package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.SetDefaultPaymentBankCardReq
import com.galviza.jalrevo.core.network.api.AccountApiService

internal suspend fun setDefaultPaymentBankCard(
    req: SetDefaultPaymentBankCardReq,
): Any? {
    return (ApiServiceHolder.ApiClient.accountApiService as AccountApiService)
        .setDefaultPaymentBankCardMvvm(req)
}
