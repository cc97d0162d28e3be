package app.cashbox

import app.manage.api.ManageApiHolder
import kotlin.coroutines.Continuation

/**
 * Exceptions from the service call propagate; nothing is caught here.
 */
internal suspend fun advanceRepay(orderNo: String) = ManageApiHolder.getInstance().manageApiService.advanceRepay(orderNo)

/**
 * The advanceRepay request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class AdvanceRepay(private val orderNo: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = advanceRepay(orderNo)
}
