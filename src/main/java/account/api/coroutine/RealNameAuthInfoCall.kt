package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * Takes no arguments; the service result is returned as is.
 */
suspend fun realNameAuthInfoCall() =
        CommonUtils.getAccountService().queryRealNameAuthInfoMvvm()

/**
 * The realNameAuthInfoCall request as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class RealNameAuthInfoCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = realNameAuthInfoCall()
}
