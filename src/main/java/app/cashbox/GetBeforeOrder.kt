/*
 * Requests the before-order for a possibly null id from the shared API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

suspend fun getBeforeOrder(beforeOrderId: Long?): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.getBeforeOrder(beforeOrderId)
}
