package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

suspend fun fetchNoNetUssdBankList(): Any? {
    // The cast throws ClassCastException if the shared service is another type.
    val service = SendMoneyApis.service as SendMoneyApiService
    return service.getNoNetUssdBankList()
}
