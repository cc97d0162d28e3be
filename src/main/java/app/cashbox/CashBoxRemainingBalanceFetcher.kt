/*
 * Requests the remaining cash box balance from the shared manage API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class CashBoxRemainingBalanceFetcher {
    suspend fun fetch() =
        ManageApiHolder2.Companion.getInstance().manageApiService.getCashBoxRemainingBalance()
}
