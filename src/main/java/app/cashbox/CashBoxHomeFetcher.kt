/*
 * Requests cash box home data from the shared manage API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class CashBoxHomeFetcher {
    suspend fun fetch() = ManageApiHolder2.Companion.getInstance().manageApiService.getCashBoxHome()
}
