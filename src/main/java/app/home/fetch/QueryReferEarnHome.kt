package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Throws NullPointerException when MainApiHolder.apiClient is unset; callers must catch it.
 */
internal suspend fun queryReferEarnHome(): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService).queryReferEarnHome()
}

/**
 * The queryReferEarnHome request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryReferEarnHome(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryReferEarnHome()
}
