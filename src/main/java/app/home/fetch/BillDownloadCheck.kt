/*
 * Wraps a bill-download check as a suspend function object: each call casts the shared API
 * client's service to PayApiService and sends the stored request.
 */
package app.home.fetch

import com.galviza.jalrevo.core.bean.bill.TransHistroyDownReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder

class BillDownloadCheck(
    private val req: TransHistroyDownReq,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val apiClient = ApiServiceHolder
            .apiClient
        val payApiService = apiClient.service as PayApiService
        return payApiService.checkBillDownload(
            req
        )
    }
}
