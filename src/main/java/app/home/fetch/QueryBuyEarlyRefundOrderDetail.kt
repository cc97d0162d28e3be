package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

/**
 * orderNo is forwarded unchecked; callers cast the untyped result.
 */
internal suspend fun queryBuyEarlyRefundOrderDetail(orderNo: String): Any? {
    return (ApiServiceHolder.ApiClient.payApiService as PayApiService)
        .queryBuyEarlyRefundOrderDetailMvvm(orderNo)
}

/**
 * The queryBuyEarlyRefundOrderDetail request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryBuyEarlyRefundOrderDetail(private val orderNo: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryBuyEarlyRefundOrderDetail(orderNo)
}
