package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientListResp

suspend fun bankAccountMemberInfo(
    data: RecipientListResp.RecipientBean,
): Any? {
    val service = SendMoneyApis.service as SendMoneyApiService
    // The account number is passed as-is, null included, unlike the logout request's empty-string
    // fallback.
    return service.getBankAccountMemberInfo(data.recipientAccountNumber)
}
