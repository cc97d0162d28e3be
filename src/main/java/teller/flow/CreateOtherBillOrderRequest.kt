package teller.flow

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import teller.api.TellerApiHolder

/**
 * Passes the request through unchanged; no cache or loading state is touched.
 */
suspend fun requestCreateOtherBillOrder(request: CreateTellerOrderReq) =
    TellerApiHolder.apiClient.service.createOtherBillOrder(request)

/**
 * The requestCreateOtherBillOrder request as a suspend block for the view-model launchers. The last
 * argument is the unused completion of the compiled form.
 */
class CreateOtherBillOrderRequest(private val request: CreateTellerOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = requestCreateOtherBillOrder(request)
}
