/*
 * Requests one cash box order's detail, passing orderId before orderType to the service call.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class CashBoxOrderDetailFetcher(
    private val orderType: Int,
    private val orderId: String
) {
    suspend fun fetch() =
        ManageApiHolder2.Companion.getInstance().manageApiService.getCashBoxOrderDetail(orderId, orderType)
}
