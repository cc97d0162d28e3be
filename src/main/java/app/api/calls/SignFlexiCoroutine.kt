package app.api.calls

import app.cache.CreditRepository
import kotlin.coroutines.Continuation

suspend fun signFlexiCoroutine(): Any {
    return CreditRepository.getInstance().apiService.signFlexiAgreement()
}

/**
 * The signFlexiCoroutine request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class SignFlexiCoroutine(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = signFlexiCoroutine()
}
