package airtime.topup.api

import com.galviza.jalrevo.core.bean.req.DeleteHistoryOrderReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients

/**
 * All given order ids go in a single request. The response is returned untyped as Any.
 */
suspend fun deleteHistoryOrders(orderIds: ArrayList<String>): Any {
    return (NetworkClients.apiClient.service as PayApiService)
        .deleteHistoryOrderList(DeleteHistoryOrderReq(orderIds))
}
