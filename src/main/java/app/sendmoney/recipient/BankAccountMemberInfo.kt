package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import kotlin.coroutines.Continuation

suspend fun bankAccountMemberInfo(
    data: RecipientListResp.RecipientBean,
): Any? {
    val service = SendMoneyApis.service as SendMoneyApiService
    // The account number is passed as-is, null included, unlike the logout request's empty-string
    // fallback.
    return service.getBankAccountMemberInfo(data.recipientAccountNumber)
}

/**
 * The bankAccountMemberInfo request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class BankAccountMemberInfo(private val data: RecipientListResp.RecipientBean, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = bankAccountMemberInfo(data)
}
