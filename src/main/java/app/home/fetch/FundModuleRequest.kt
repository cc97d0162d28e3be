package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * The module key "wealthhome" is fixed here; callers cannot choose it.
 */
suspend fun fundModuleRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryFundModule("wealthhome")

/**
 * The fundModuleRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class FundModuleRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fundModuleRequest()
}
