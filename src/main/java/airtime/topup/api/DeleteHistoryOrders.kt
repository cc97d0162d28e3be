package airtime.topup.api

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.core.bean.req.DeleteHistoryOrderReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients

/**
 * All given order ids go in a single request. The response is returned untyped as Any.
 */
suspend fun deleteHistoryOrders(orderIds: ArrayList<Long>): Any? {
    return (NetworkClients.apiClient.service as PayApiService)
        .deleteHistoryOrderList(DeleteHistoryOrderReq(orderIds))
}

/**
 * The deleteHistoryOrders request as a suspend block for the view-model launchers. The last
 * argument is the unused completion of the compiled form.
 */
class DeleteHistoryOrders(private val orderIds: ArrayList<Long>, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = deleteHistoryOrders(orderIds)
}
