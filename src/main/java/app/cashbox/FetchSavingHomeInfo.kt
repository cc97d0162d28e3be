package app.cashbox

import app.manage.api.ManageApiHolder
import kotlin.coroutines.Continuation

/**
 * Errors from the service call are not caught here; callers must handle them.
 */
internal suspend fun fetchSavingHomeInfo() = ManageApiHolder.getInstance().manageApiService.getSavingHomeInfo()

/**
 * The fetchSavingHomeInfo request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class FetchSavingHomeInfo(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fetchSavingHomeInfo()
}
