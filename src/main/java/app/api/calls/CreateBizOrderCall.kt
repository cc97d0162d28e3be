package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.CreateBizOrderReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * The service response is returned untyped, so callers must cast it.
 */
suspend fun createBizOrderCall(request: CreateBizOrderReq): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.createBizOrder(request)
}
