package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryMemberByCodePlateReq
import com.galviza.jalrevo.core.network.PayApiService

suspend fun queryMemberByCodePlateCall(codePlate: String): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  // The bare code plate string is wrapped in the request object the service expects.
  return client.queryMemberByCodePlate(QueryMemberByCodePlateReq(codePlate))
}
