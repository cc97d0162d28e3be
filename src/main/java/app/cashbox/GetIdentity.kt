package app.cashbox

import app.manage.api.ManageApiHolder2

/**
 * Service exceptions reach the caller because nothing is caught here.
 */
suspend fun getIdentity(): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.getIdentity()
}
