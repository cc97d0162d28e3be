package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * This sends the same searchAccountNumber request as searchAccountNumberCall, and the body adds no
 * retry.
 */
suspend fun searchAccountNumberRetryCall(request: ParseInstalmentsQrcodeReq): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.searchAccountNumber(request)
}
