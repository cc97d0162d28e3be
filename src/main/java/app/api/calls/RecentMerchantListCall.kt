/*
 * Queries the current user's recently used merchants through the shared pay API service.
 */
package app.api.calls

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.QueryRecipientReq
import com.galviza.jalrevo.core.network.PayApiService
import app.event.EventPoster

object RecentMerchantListCall {
    /**
     * The unchecked cast throws ClassCastException if payApiService is not a PayApiService, and
     * the user id is read on each call.
     */
    suspend operator fun invoke() =
        (ApiServiceHolder.apiClient.payApiService as PayApiService).queryRecentlyMerchantList(
            QueryRecipientReq(1, 3, EventPoster.currentUserId()),
        )
}
