package app.bundle

import com.galviza.jalrevo.core.bean.req.DeleteHistoryOrderReq
import java.util.ArrayList
import app.bridge.NetworkClients as ApiServiceHolder

/**
 * Null entries in orderList are passed to the request as they are.
 */
private suspend fun deleteHistoryOrder(orderList: ArrayList<String?>) =
    ApiServiceHolder.apiClient.service.deleteHistoryOrderList(
        DeleteHistoryOrderReq(orderList)
    )
