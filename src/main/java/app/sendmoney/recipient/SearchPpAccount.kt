package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

suspend fun searchPpAccount(
    accountNo: String,
    getAccountInfo: Boolean?,
): Any? {
    val service: SendMoneyApiService =
        SendMoneyApis.service as SendMoneyApiService
    // getAccountInfo is forwarded as given, null included, with no default.
    return service.searchPpAccount(accountNo, getAccountInfo)
}

/**
 * The searchPpAccount request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class SearchPpAccount(private val accountNo: String, private val getAccountInfo: Boolean?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = searchPpAccount(accountNo, getAccountInfo)
}
