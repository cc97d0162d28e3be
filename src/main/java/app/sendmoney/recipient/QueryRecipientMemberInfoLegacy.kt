/*
 * Makes the same queryRecipientMemberInfo call as RecipientMemberInfoRequest, forwarding the
 * request unchanged through the shared service cast to SendMoneyApiService.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.QueryRecipientMemberInfoReq

object RecipientMemberInfoLegacyRequest {
    suspend fun queryRecipientMemberInfoLegacy(req: QueryRecipientMemberInfoReq) =
        (SendMoneyApis.service as SendMoneyApiService).queryRecipientMemberInfo(req)
}
