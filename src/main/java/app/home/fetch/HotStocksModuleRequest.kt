package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * No parameters; the result type comes from queryHotStocksModule directly.
 */
suspend fun hotStocksModuleRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryHotStocksModule()

/**
 * The hotStocksModuleRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class HotStocksModuleRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = hotStocksModuleRequest()
}
