package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Cast is repeated on every call; no service instance is cached.
 */
suspend fun targetModuleRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryTargetModule()

/**
 * The targetModuleRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class TargetModuleRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = targetModuleRequest()
}
