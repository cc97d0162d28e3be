package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

/**
 * This sends the same searchAccountNumber request as searchAccountNumberCall, and the body adds no
 * retry.
 */
suspend fun searchAccountNumberRetryCall(request: ParseInstalmentsQrcodeReq): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.searchAccountNumber(request)
}

/**
 * The searchAccountNumberRetryCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class SearchAccountNumberRetryCall(private val request: ParseInstalmentsQrcodeReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = searchAccountNumberRetryCall(request)
}
