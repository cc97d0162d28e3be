package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.CreateBizOrderReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

/**
 * The service response is returned untyped, so callers must cast it.
 */
suspend fun createBizOrderCall(request: CreateBizOrderReq): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.createBizOrder(request)
}

/**
 * The createBizOrderCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CreateBizOrderCall(private val request: CreateBizOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createBizOrderCall(request)
}
