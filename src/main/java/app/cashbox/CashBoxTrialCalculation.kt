/*
 * Sends a cash-box trial calculation for a fixed amount through the shared manage API service and
 * returns its untyped response.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.valrebex.bean.req.CashBoxTrialCalculationReq

internal class CashBoxTrialCalculation(
    private val amount: Long,
) {
    suspend operator fun invoke(): Any {
        return ManageApiHolder2.Companion.instance.manageApiService.cashBoxTrialCalculation(
            CashBoxTrialCalculationReq(amount)
        )
    }
}
