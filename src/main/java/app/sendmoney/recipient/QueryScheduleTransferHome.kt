package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Calls [SendMoneyApiService.queryScheduleTransferHome].
 */
suspend fun queryScheduleTransferHome() =
    SendMoneyApis.sendMoneyService.service.queryScheduleTransferHome()
