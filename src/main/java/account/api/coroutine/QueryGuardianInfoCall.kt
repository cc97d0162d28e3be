package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * There is no try/catch, so service failures propagate to the calling coroutine.
 */
suspend fun queryGuardianInfo() =
    CommonUtils.getAccountService().queryGuardianInfo()

/**
 * The queryGuardianInfo request as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class QueryGuardianInfoCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryGuardianInfo()
}
