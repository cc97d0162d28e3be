package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import kotlin.coroutines.Continuation

/**
 * The service is looked up from ApiInstanceHolder on every call and never kept here.
 */
internal suspend fun payMethodStatusFetcher() = ApiInstanceHolder.getInstance().service
    .getPayMethodStatus()

/**
 * The payMethodStatusFetcher request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class PayMethodStatusFetcher(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = payMethodStatusFetcher()
}
