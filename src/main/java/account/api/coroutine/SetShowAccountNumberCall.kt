package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * show goes to the service as an Int, with no range check.
 */
suspend fun setShowAccountNumberCall(show: Int) =
        CommonUtils.getAccountService().setShowAccountNumber(show)

/**
 * The setShowAccountNumber request as a suspend block for the view-model launchers. The last
 * argument is the unused completion of the compiled form.
 */
class SetShowAccountNumberCall(private val show: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = setShowAccountNumberCall(show)
}
