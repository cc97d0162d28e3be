/*
 * Fetches the registered account from the shared pay API service, casting it to PayApiService on
 * every call.
 */
package app.api.calls

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.PayApiService

object RegisterAccountCall {
    suspend operator fun invoke() = (ApiServiceHolder.apiClient.payApiService as PayApiService).getRegisterAccount()
}
