package app.cashbox

import app.manage.api.ManageApiHolder2

/**
 * type (1 deposit, 2 withdraw) is sent unchanged; exceptions reach the caller and are not caught
 * here.
 */
internal class CashBoxBeforeOrderConfigFetcher(private val type: Int) {
    suspend fun fetch() =
        ManageApiHolder2.Companion.getInstance().manageApiService.getCashBoxBeforeOrderConfig(type)
}
