package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ConfigReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * The request passes through unchanged, and the raw response comes back as Any?.
 */
suspend fun queryCodePlateConfigCall(request: ConfigReq): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.queryCodePlateConfig(request)
}
