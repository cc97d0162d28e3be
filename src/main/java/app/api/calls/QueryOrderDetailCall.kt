package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService

suspend fun queryOrderDetailCall(orderId: String): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  // The order id goes to the service as a bare string, with no request wrapper.
  return client.queryOrderDetail(orderId)
}
