package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

/**
 * The body matches searchAccountNumberCall and searchAccountNumberRetryCall, since all three call
 * searchAccountNumber.
 */
suspend fun searchAccountNumberLegacyCall(request: ParseInstalmentsQrcodeReq): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  return client.searchAccountNumber(request)
}

/**
 * The searchAccountNumberLegacyCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class SearchAccountNumberLegacyCall(private val request: ParseInstalmentsQrcodeReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = searchAccountNumberLegacyCall(request)
}
