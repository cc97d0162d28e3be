package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import kotlin.coroutines.Continuation

/**
 * Has no ward branch, unlike the bill count and history fetches.
 */
suspend fun BillDownloadCount() = ApiServiceHolder.ApiClient.service.getBillDownloadCount()

/**
 * The BillDownloadCount request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class BillDownloadCountFetch(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = BillDownloadCount()
}
