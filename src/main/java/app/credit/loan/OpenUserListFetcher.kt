package app.credit.loan

import app.cache.CreditRepository.ApiInstanceHolder
import kotlin.coroutines.Continuation

/**
 * Errors are not caught here; the caller must handle failed requests.
 */
internal suspend fun openUserListFetcher() = ApiInstanceHolder.getInstance().service
    .getCLOpenUserListDataV2()

/**
 * The openUserListFetcher request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class OpenUserListFetcher(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = openUserListFetcher()
}
