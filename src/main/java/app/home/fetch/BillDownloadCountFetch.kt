package app.home.fetch

import app.bridge.ApiServiceHolder

/**
 * Has no ward branch, unlike the bill count and history fetches.
 */
suspend fun BillDownloadCount() = ApiServiceHolder.ApiClient.service.getBillDownloadCount()
