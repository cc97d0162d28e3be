package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryMemberByCodePlateReq
import kotlin.coroutines.Continuation

/**
 * Wraps the plain code plate string in a QueryMemberByCodePlateReq before sending.
 */
suspend fun memberByCodePlateCall(codePlate: String) =
    NetworkClients.apiClient.service
        .queryMemberByCodePlate(QueryMemberByCodePlateReq(codePlate))

/**
 * The memberByCodePlateCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class MemberByCodePlateCall(private val codePlate: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = memberByCodePlateCall(codePlate)
}
