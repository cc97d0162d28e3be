package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import kotlin.coroutines.Continuation

/**
 * Takes no arguments, so nothing from the caller reaches this request.
 */
internal suspend fun defPayMethodSetter() = ApiInstanceHolder.getInstance().service
    .setDefPayMethod()

/**
 * The defPayMethodSetter request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class DefPayMethodSetter(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = defPayMethodSetter()
}
