package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryMemberByCodePlateReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

suspend fun queryMemberByCodePlateCall(codePlate: String): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  // The bare code plate string is wrapped in the request object the service expects.
  return client.queryMemberByCodePlate(QueryMemberByCodePlateReq(codePlate))
}

/**
 * The queryMemberByCodePlateCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryMemberByCodePlateCall(private val codePlate: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryMemberByCodePlateCall(codePlate)
}
