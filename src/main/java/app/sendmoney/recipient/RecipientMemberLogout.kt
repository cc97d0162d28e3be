package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.req.RecipientMemberLogoutReq
import kotlin.coroutines.Continuation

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

/**
 * The recipientMemberLogout request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class RecipientMemberLogout(private val data: RecipientListResp.RecipientBean, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = recipientMemberLogout(data)
}
