package app.cashbox

import app.manage.api.ManageApiHolder2
import kotlin.coroutines.Continuation

/**
 * A suspend block for the view-model launchers; the completion argument of the compiled form is
 * unused.
 */
internal class WriteOffCashCoupon(
    private val writeOff: Boolean?,
    completion: Continuation<Any?>? = null,
) : suspend () -> Any? {
    /**
     * A null writeOff is passed through as-is; exceptions reach the caller.
     */
    override suspend fun invoke(): Any? {
        return ManageApiHolder2.Companion.instance.manageApiService.cashCouponWriteOff(writeOff)
    }
}
