package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

suspend fun queryOrderDetailCall(orderId: String): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  // The order id goes to the service as a bare string, with no request wrapper.
  return client.queryOrderDetail(orderId)
}

/**
 * The queryOrderDetailCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryOrderDetailCall(private val orderId: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryOrderDetailCall(orderId)
}
