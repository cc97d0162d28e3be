package app.home.fetch

import app.api.MainApiHolder
import kotlin.coroutines.Continuation

/**
 * A plain service call; request failures reach the calling coroutine.
 */
suspend fun RecommendContent() = MainApiHolder.apiClient.service.getRecommendContentInfo()

/**
 * The RecommendContent request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class RecommendContentFetch(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = RecommendContent()
}
