package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

suspend fun searchPpAccount(
    accountNo: String,
    getAccountInfo: Boolean?,
): Any? {
    val service: SendMoneyApiService =
        SendMoneyApis.service as SendMoneyApiService
    // getAccountInfo is forwarded as given, null included, with no default.
    return service.searchPpAccount(accountNo, getAccountInfo)
}
