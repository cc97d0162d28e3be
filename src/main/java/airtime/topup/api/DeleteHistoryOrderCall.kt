/*
 * Deletes history orders by wrapping the given order IDs in a single request and sending it
 * through the shared network client.
 */
package airtime.topup.api

import com.galviza.jalrevo.core.bean.req.DeleteHistoryOrderReq
import app.bridge.NetworkClients

suspend fun DeleteHistoryOrderCall(orderIds: ArrayList<Long>): Any? {
    val service = NetworkClients.service
    // The list is passed whole, so one call deletes every listed order.
    val req = DeleteHistoryOrderReq(orderIds)
    return service.deleteHistoryOrderList(req)
}
