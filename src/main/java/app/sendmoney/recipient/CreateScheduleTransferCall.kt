package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferCreateReq

/**
 * 创建定时任务
 *
 * 处理流程：
 * 1. 发起创建请求
 *
 */
suspend fun CreateScheduleTransferCall(request: ScheduleTransferCreateReq) = SendMoneyApis.sendMoneyService.let {
    (it.service as SendMoneyApiService).createScheduleTransferOrder(request)
}
