package app.home.fetch

import app.api.MainApiHolder
import kotlin.coroutines.Continuation

/**
 * Always passes the fixed argument 1; callers cannot choose another value.
 */
suspend fun MarketingPosition() = MainApiHolder.apiClient.service.getMarketingPosition(1)

/**
 * The MarketingPosition request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class MarketingPositionFetch(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = MarketingPosition()
}
