package app.home.fetch

import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder

/**
 * Uses ApiServiceHolder's pay service, not MainApiHolder like neighbouring requests.
 */
suspend fun memberAddressRequest() = (ApiServiceHolder.instance.payApiService as PayApiService).queryMemberAddress()
