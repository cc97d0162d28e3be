package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

suspend fun fetchTransToBankTopTabInfo(): Any? {
    // The cast fails with ClassCastException unless the service is SendMoneyApiService.
    val service: SendMoneyApiService =
        SendMoneyApis.service as SendMoneyApiService
    return service.getTransToBankTopTabInfo()
}
