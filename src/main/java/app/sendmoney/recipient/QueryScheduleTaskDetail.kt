package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Calls [SendMoneyApiService.queryScheduleTaskDetail].
 */
suspend fun queryScheduleTaskDetail(taskNo: String) =
    SendMoneyApis.sendMoneyService.service.queryScheduleTaskDetail(taskNo)
