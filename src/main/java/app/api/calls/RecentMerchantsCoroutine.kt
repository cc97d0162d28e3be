package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.GetRecentMerchantsReq
import com.galviza.jalrevo.core.network.PayApiService

suspend fun recentMerchantsCoroutine(pageNumber: Int): Any {
    val req = GetRecentMerchantsReq()
    req.pageNum = pageNumber
    // Each request asks for a fixed page of 10 merchants.
    req.pageSize = 10
    return (NetworkClients.apiService as PayApiService).getRecentMerchantsMvvm(req)
}
