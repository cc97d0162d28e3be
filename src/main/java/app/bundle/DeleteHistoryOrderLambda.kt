package app.bundle

import com.galviza.jalrevo.core.bean.req.DeleteHistoryOrderReq
import java.util.ArrayList
import app.bridge.NetworkClients as ApiServiceHolder
import kotlin.coroutines.Continuation

/**
 * The order ids are passed to the request as they are.
 */
private suspend fun deleteHistoryOrder(orderList: ArrayList<Long>) =
    ApiServiceHolder.apiClient.service.deleteHistoryOrderList(
        DeleteHistoryOrderReq(orderList)
    )

/**
 * The deleteHistoryOrder request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class DeleteHistoryOrderLambda(private val orderList: ArrayList<Long>, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = deleteHistoryOrder(orderList)
}
