package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryMemberByCodePlateReq

/**
 * Wraps the plain code plate string in a QueryMemberByCodePlateReq before sending.
 */
suspend fun memberByCodePlateCall(codePlate: String) =
    NetworkClients.apiClient.service
        .queryMemberByCodePlate(QueryMemberByCodePlateReq(codePlate))
