/*
 * Cancels a scheduled task by id through the send-money service and returns the service's result.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * 取消定时任务
 *
 * 处理流程：
 * 1. 发起取消请求
 *
 */
suspend fun CancelScheduleTaskCall(scheduleTaskId: String?) = run {
    val service: SendMoneyApiService = SendMoneyApis.sendMoneyService.service as SendMoneyApiService
    // A null id is passed through unchecked.
    service.cancelScheduleTask(scheduleTaskId)
}
