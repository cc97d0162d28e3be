/*
 * Asks the manage API service whether to show the trade result page pop-up, using fixed arguments,
 * and returns the raw result.
 */
package app.cashbox

import app.manage.api.ManageApiHolder

internal suspend fun PopUpTradeResultQuery(): Any? {
    val api = ManageApiHolder.instance.manageApiService
    return api.isPopUpForTradeResultPage("t5", "")
}
