package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import kotlin.coroutines.Continuation

/**
 * Nothing is caught here; network exceptions propagate to the calling coroutine.
 */
internal suspend fun velleLixFetcher() = ApiInstanceHolder.getInstance().service
    .getVelleLixV2()

/**
 * The velleLixFetcher request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class VelleLixFetcher(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = velleLixFetcher()
}
