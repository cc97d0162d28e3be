package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * Takes no arguments; returns whatever the account service call yields.
 */
suspend fun tier3TransactionLimitCall() =
        CommonUtils.getAccountService().queryTier3TransactionLimit()

/**
 * The tier3TransactionLimitCall request as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class Tier3TransactionLimitCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = tier3TransactionLimitCall()
}
