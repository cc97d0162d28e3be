package app.cashbox

import app.manage.api.ManageApiHolder2
import kotlin.coroutines.Continuation

/**
 * The service result is returned unchanged, so callers must cast it.
 */
suspend fun getPayoutOptions(): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.getPayoutOptions()
}

/**
 * The getPayoutOptions request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class GetPayoutOptions(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getPayoutOptions()
}
