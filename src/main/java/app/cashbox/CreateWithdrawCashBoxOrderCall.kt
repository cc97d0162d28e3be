/*
 * Creates a cash-box withdraw order from an optional amount and the view model's tab index,
 * reusing the deposit order's request type.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.valrebex.bean.req.CreateCashBoxOrderReq
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel

internal class CreateWithdrawCashBoxOrderCall(
    private val amount: Long?,
    private val viewModel: CashBoxViewModel,
) {
    /**
     * The tab index is read each time the call is invoked, not when the object is built.
     */
    suspend operator fun invoke(): Any {
        return ManageApiHolder2.Companion.instance.manageApiService.createWithdrawCashBoxOrder(
            CreateCashBoxOrderReq(amount, viewModel.getTabIndex())
        )
    }
}
