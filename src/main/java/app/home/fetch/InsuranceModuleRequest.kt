package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Logged-in counterpart of insuranceModuleNoLoginRequest; both use the main service.
 */
suspend fun insuranceModuleRequest() = (MainApiHolder.instance.mainApiService as IApiMainService).queryInsuranceModule()

/**
 * The insuranceModuleRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class InsuranceModuleRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = insuranceModuleRequest()
}
