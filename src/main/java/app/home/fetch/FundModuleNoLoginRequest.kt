package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Same fixed "wealthhome" key as fundModuleRequest, for logged-out users.
 */
suspend fun fundModuleNoLoginRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryFundModuleWithoutLogin("wealthhome")

/**
 * The fundModuleNoLoginRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class FundModuleNoLoginRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fundModuleNoLoginRequest()
}
