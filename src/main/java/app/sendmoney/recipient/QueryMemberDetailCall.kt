package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq

/**
 * Passes the request to queryMemberDetail unchanged; its exceptions reach the caller.
 */
internal class QueryMemberDetailCall(private val request: MemberDetailReq) {
    suspend operator fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.queryMemberDetail(request)
    }
}
