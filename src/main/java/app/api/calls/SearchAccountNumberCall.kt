package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.network.PayApiService

suspend fun searchAccountNumberCall(request: ParseInstalmentsQrcodeReq): Any? {
  // The cast throws ClassCastException if the holder has another service type.
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.searchAccountNumber(request)
}
