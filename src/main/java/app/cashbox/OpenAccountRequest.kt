/*
 * Opens an account through the manage API service with fixed arguments and returns the result.
 */
package app.cashbox

import app.manage.api.ManageApiHolder

internal suspend fun OpenAccountRequest(): Any? {
    val api = ManageApiHolder.instance.manageApiService
    return api.openAccount(1, "cash_box_newuser")
}
