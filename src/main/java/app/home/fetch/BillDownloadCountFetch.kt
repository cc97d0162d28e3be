package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder

/**
 * Has no ward branch, unlike the bill count and history fetches.
 */
suspend fun BillDownloadCount() = ApiServiceHolder.ApiClient.service.getBillDownloadCount()
