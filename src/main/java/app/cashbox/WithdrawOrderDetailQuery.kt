/*
 * Fetches the withdraw order detail for one order number from the manage API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder

internal suspend fun WithdrawOrderDetailQuery(orderNo: String): Any? {
    val api = ManageApiHolder.instance.manageApiService
    return api.getWithdrawOrderDetail(orderNo)
}
