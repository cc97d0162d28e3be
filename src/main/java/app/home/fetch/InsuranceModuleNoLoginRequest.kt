package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Logged-out counterpart of insuranceModuleRequest; pick by the login state.
 */
suspend fun insuranceModuleNoLoginRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryInsuranceModuleWithoutLogin()

/**
 * The insuranceModuleNoLoginRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class InsuranceModuleNoLoginRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = insuranceModuleNoLoginRequest()
}
