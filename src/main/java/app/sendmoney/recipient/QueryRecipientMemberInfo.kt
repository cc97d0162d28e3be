/*
 * Forwards a QueryRecipientMemberInfoReq unchanged to queryRecipientMemberInfo on the shared
 * SendMoneyApis service, cast to SendMoneyApiService, returning its result.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.QueryRecipientMemberInfoReq

object RecipientMemberInfoRequest {
    suspend fun queryRecipientMemberInfo(req: QueryRecipientMemberInfoReq) =
        (SendMoneyApis.service as SendMoneyApiService).queryRecipientMemberInfo(req)
}
