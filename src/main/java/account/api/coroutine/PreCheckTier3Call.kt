package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * No input is needed; the service response passes through unchanged.
 */
suspend fun preCheckTier3Call() =
        CommonUtils.getAccountService().preCheckApplyTier3()

/**
 * The preCheckTier3Call request as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class PreCheckTier3Call(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = preCheckTier3Call()
}
