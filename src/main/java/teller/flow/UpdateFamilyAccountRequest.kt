package teller.flow

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import teller.api.TellerApiHolder

/**
 * Thin wrapper; the service result, success or failure, goes straight to the caller.
 */
suspend fun requestUpdateFamilyAccount(request: AddFamilyAccontReq) =
    TellerApiHolder.apiClient.service.updateFamilyAccount(request)

/**
 * The requestUpdateFamilyAccount request as a suspend block for the view-model launchers. The last
 * argument is the unused completion of the compiled form.
 */
class UpdateFamilyAccountRequest(private val request: AddFamilyAccontReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = requestUpdateFamilyAccount(request)
}
