package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * The body matches searchAccountNumberCall and searchAccountNumberRetryCall, since all three call
 * searchAccountNumber.
 */
suspend fun searchAccountNumberLegacyCall(request: ParseInstalmentsQrcodeReq): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.searchAccountNumber(request)
}
