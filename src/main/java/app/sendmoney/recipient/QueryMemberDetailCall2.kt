/*
 * Queries member details with a caller-built request and returns the API call's result.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq

object QueryMemberDetailCall2 {
    suspend operator fun invoke(request: MemberDetailReq) = SendMoneyApis.getSendMoneyService().apiService.queryMemberDetail(request)
}
