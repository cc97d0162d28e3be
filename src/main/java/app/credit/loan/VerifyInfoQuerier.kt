package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import kotlin.coroutines.Continuation

/**
 * Takes no arguments; any exception reaches the caller.
 */
internal suspend fun verifyInfoQuerier() = ApiInstanceHolder.getInstance().service
    .queryAllVerifyInfoForMVVM()

/**
 * The verifyInfoQuerier request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class VerifyInfoQuerier(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = verifyInfoQuerier()
}
