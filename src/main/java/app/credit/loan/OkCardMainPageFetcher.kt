package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import kotlin.coroutines.Continuation

/**
 * Always sends the fixed argument "0"; callers cannot pass another value.
 */
internal suspend fun okCardMainPageFetcher() = ApiInstanceHolder.getInstance().service
    .okCardMainPageV2("0")

/**
 * The okCardMainPageFetcher request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class OkCardMainPageFetcher(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = okCardMainPageFetcher()
}
