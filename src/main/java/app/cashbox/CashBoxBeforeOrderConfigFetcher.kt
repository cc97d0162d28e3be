package app.cashbox

import app.manage.api.ManageApiHolder2

/**
 * amount is sent unchanged; exceptions reach the caller and are not caught here.
 */
internal class CashBoxBeforeOrderConfigFetcher(private val amount: Int) {
    suspend fun fetch() =
        ManageApiHolder2.Companion.getInstance().manageApiService.getCashBoxBeforeOrderConfig(amount)
}
