package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Calls [SendMoneyApiService.queryCompensationOrderDetailMvvm].
 */
suspend fun queryCompensationOrderDetail(orderNo: String) =
    SendMoneyApis.sendMoneyService.service.queryCompensationOrderDetailMvvm(orderNo)
