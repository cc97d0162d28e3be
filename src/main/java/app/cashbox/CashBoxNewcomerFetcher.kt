/*
 * Requests cash box newcomer data from the shared manage API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class CashBoxNewcomerFetcher {
    suspend fun fetch() = ManageApiHolder2.Companion.getInstance().manageApiService.getCashBoxNewcomer()
}
