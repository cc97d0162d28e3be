/*
 * Builds a QueryMemberByCodePlateReq from the non-null codePlate string, sends it to PayApiService
 * and returns the reply as Any?.
 */
package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryMemberByCodePlateReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 根据数字牌查询会员。
 * 参数: codePlate.
 */
suspend fun MemberByCodePlateQuery(codePlate: String): Any? {
    val service = NetworkClients.service as PayApiService
    val req = QueryMemberByCodePlateReq(codePlate)
    return service.queryMemberByCodePlate(req)
}
