package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.req.RecipientMemberLogoutReq

suspend fun recipientMemberLogout(
    data: RecipientListResp.RecipientBean,
): Any? {
    val service: SendMoneyApiService =
        SendMoneyApis.service as SendMoneyApiService
    val req = RecipientMemberLogoutReq()
    req.businessType = 2
    // A null account number or member id is sent as an empty string, never as null.
    req.accountNo = data.recipientAccountNumber ?: ""
    req.memberId = data.recipientMemberId ?: ""
    return service.getRecipientMemberLogOut(req)
}
