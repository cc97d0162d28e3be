package app.cashbox

import app.manage.api.ManageApiHolder2
import kotlin.coroutines.Continuation

/**
 * A suspend block for the view-model launchers; the completion argument of the compiled form is
 * unused.
 */
internal class UpdateRenewDepositSwitch(
    private val renewDeposit: Int,
    private val cashBoxId: String,
    completion: Continuation<Any?>? = null,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The service takes cashBoxId first, which is the reverse of the constructor's order.
        return ManageApiHolder2.Companion.instance.manageApiService.updateRenewDepositSwitch(
            cashBoxId, renewDeposit
        )
    }
}
