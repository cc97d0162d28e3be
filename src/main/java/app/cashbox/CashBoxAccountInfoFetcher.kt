/*
 * Requests cash box account info from the shared manage API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class CashBoxAccountInfoFetcher {
    suspend fun fetch() =
        ManageApiHolder2.Companion.getInstance().manageApiService.getCashBoxAccountInfoByBFF()
}
