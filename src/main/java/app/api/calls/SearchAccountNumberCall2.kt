/*
 * Sends an account-number search to the shared pay API service using a request supplied at
 * construction.
 */
package app.api.calls

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * The request is fixed per instance, so every invoke resends the same req.
 */
class SearchAccountNumberCall2(private val req: ParseInstalmentsQrcodeReq) {
    suspend operator fun invoke() =
        (ApiServiceHolder.apiClient.payApiService as PayApiService).searchAccountNumber(req)
}
