package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * No parameters; the service response is returned without processing.
 */
suspend fun generateAccountNumberCall() =
        CommonUtils.getAccountService().generateAccountNumber()

/**
 * The generateAccountNumberCall request as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class GenerateAccountNumberCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = generateAccountNumberCall()
}
