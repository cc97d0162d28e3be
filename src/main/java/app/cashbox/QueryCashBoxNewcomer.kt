/*
 * Fetches cash-box newcomer information from the manage API service, returning the untyped
 * response.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2

internal class QueryCashBoxNewcomer {
    suspend operator fun invoke(): Any {
        return ManageApiHolder2.Companion.instance.manageApiService.getCashBoxNewcomer()
    }
}
