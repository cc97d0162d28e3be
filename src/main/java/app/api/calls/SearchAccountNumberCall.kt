package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

suspend fun searchAccountNumberCall(request: ParseInstalmentsQrcodeReq): Any? {
  // The cast throws ClassCastException if the holder has another service type.
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.searchAccountNumber(request)
}

/**
 * The searchAccountNumberCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class SearchAccountNumberCall(private val request: ParseInstalmentsQrcodeReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = searchAccountNumberCall(request)
}
