/*
 * Fetches send-cash details from the pay API service, wrapping the possibly null order id in a
 * request.
 */
package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.GetSendCashDetailReq
import com.galviza.jalrevo.core.network.PayApiService

suspend fun getSendCashDetailCall(sendCashOrderId: String?): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.getSendCashDetailMvvm(GetSendCashDetailReq(sendCashOrderId))
}
