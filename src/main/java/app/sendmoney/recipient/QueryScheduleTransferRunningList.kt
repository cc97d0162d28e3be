package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Calls [SendMoneyApiService.queryScheduleTransferRunningList].
 */
suspend fun queryScheduleTransferRunningList() =
    SendMoneyApis.sendMoneyService.service.queryScheduleTransferRunningList()
