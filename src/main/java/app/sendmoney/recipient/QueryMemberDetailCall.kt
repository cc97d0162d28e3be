package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import kotlin.coroutines.Continuation

/**
 * Passes the request to queryMemberDetail unchanged; its exceptions reach the caller. The last
 * argument is the unused completion of the compiled form.
 */
internal class QueryMemberDetailCall(private val request: MemberDetailReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.queryMemberDetail(request)
    }
}
