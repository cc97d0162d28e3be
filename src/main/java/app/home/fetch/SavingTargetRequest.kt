package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * The call suspends; run it from a coroutine, as with siblings.
 */
suspend fun savingTargetRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).getSavingTarget()

/**
 * The savingTargetRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class SavingTargetRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = savingTargetRequest()
}
