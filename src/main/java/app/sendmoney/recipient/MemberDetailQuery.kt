/*
 * Fetches member details for the stored request in one network call, without caching, an offline
 * check or error handling.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq

class MemberDetailQuery(
    private val memberDetailReq: MemberDetailReq
) {
    suspend fun query() = (SendMoneyApis.sendMoneyService.apiService as SendMoneyApiService)
        .queryMemberDetail(memberDetailReq)
}
