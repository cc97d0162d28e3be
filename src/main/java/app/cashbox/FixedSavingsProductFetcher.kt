/*
 * Requests the fixed savings product list from the shared manage API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class FixedSavingsProductFetcher {
    suspend fun fetch() =
        ManageApiHolder2.Companion.getInstance().manageApiService.getFixedSavingsProductList()
}
