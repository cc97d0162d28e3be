package app.cashbox

import app.manage.api.ManageApiHolder2

internal class UpdateRenewDepositSwitch(
    private val renewDeposit: Int,
    private val cashBoxId: String,
) {
    suspend operator fun invoke(): Any {
        // The service takes cashBoxId first, which is the reverse of the constructor's order.
        return ManageApiHolder2.Companion.instance.manageApiService.updateRenewDepositSwitch(
            cashBoxId, renewDeposit
        )
    }
}
