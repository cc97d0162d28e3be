package app.cashbox

import app.manage.api.ManageApiHolder2

/**
 * The service result is returned unchanged, so callers must cast it.
 */
suspend fun getPayoutOptions(): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.getPayoutOptions()
}
