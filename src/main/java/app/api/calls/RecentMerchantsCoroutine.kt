package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.GetRecentMerchantsReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

suspend fun recentMerchantsCoroutine(pageNumber: Int): Any? {
    val req = GetRecentMerchantsReq()
    req.pageNum = pageNumber
    // Each request asks for a fixed page of 10 merchants.
    req.pageSize = 10
    return (NetworkClients.apiService as PayApiService).getRecentMerchantsMvvm(req)
}

/**
 * The recentMerchantsCoroutine request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class RecentMerchantsCoroutine(private val pageNumber: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = recentMerchantsCoroutine(pageNumber)
}
