package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.PayApiService

/**
 * orderNo is forwarded unchecked; callers cast the untyped result.
 */
internal suspend fun queryBuyEarlyRefundOrderDetail(orderNo: String): Any? {
    return (ApiServiceHolder.ApiClient.payApiService as PayApiService)
        .queryBuyEarlyRefundOrderDetailMvvm(orderNo)
}
