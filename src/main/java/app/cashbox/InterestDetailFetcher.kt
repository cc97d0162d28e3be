/*
 * Requests interest detail for one planId from the shared manage API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class InterestDetailFetcher(private val planId: String) {
    suspend fun fetch() =
        ManageApiHolder2.Companion.getInstance().manageApiService.getInterestDetail(planId)
}
