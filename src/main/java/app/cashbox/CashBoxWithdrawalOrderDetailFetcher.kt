/*
 * Requests one withdrawal order's detail, passing orderId before orderType; exceptions from the
 * service call reach the caller.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class CashBoxWithdrawalOrderDetailFetcher(
    private val orderType: Int,
    private val orderId: String
) {
    suspend fun fetch() =
        ManageApiHolder2.Companion.getInstance()
            .manageApiService
            .getCashBoxWithdrawalOrderDetail(orderId, orderType)
}
