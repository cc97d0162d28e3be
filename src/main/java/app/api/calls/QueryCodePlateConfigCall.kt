package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ConfigReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

/**
 * The request passes through unchanged, and the raw response comes back as Any?.
 */
suspend fun queryCodePlateConfigCall(request: ConfigReq): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.queryCodePlateConfig(request)
}

/**
 * The queryCodePlateConfigCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryCodePlateConfigCall(private val request: ConfigReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryCodePlateConfigCall(request)
}
