/*
 * Requests the renewal pop-up information from the shared manage API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

suspend fun getRenewPopInfo(): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.getRenewPopInfo()
}
