/*
 * Fetches a withdraw order preview by order number from the manage API service, returning a
 * nullable result.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class QueryWithdrawOrderPreview(
    private val orderNo: String,
) {
    suspend operator fun invoke(): Any? {
        return ManageApiHolder2.Companion.instance.manageApiService.getWithdrawOrderPreview(orderNo)
    }
}
