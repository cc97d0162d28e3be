package app.cashbox

import app.manage.api.ManageApiHolder2
import kotlin.coroutines.Continuation

/**
 * Service exceptions reach the caller because nothing is caught here.
 */
suspend fun getIdentity(): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.getIdentity()
}

/**
 * The getIdentity request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class GetIdentity(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getIdentity()
}
