/*
 * Looks up an order's detail by id and type through the manage API service; the result is typed
 * nullable.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class QueryOrderDetail(
    private val orderId: String,
    private val orderType: String,
) {
    suspend operator fun invoke(): Any? {
        return ManageApiHolder2.Companion.instance.manageApiService.getOrderDetail(
            orderId,
            orderType,
        )
    }
}
