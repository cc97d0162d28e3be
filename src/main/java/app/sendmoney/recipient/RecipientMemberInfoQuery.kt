/*
 * Sends the stored QueryRecipientMemberInfoReq to queryRecipientMemberInfo and returns the
 * response directly; nothing is cached, and exceptions reach the caller.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.QueryRecipientMemberInfoReq

class RecipientMemberInfoQuery(
    private val recipientInfoReq: QueryRecipientMemberInfoReq
) {
    suspend fun query() = (SendMoneyApis.sendMoneyService.apiService as SendMoneyApiService)
        .queryRecipientMemberInfo(recipientInfoReq)
}
