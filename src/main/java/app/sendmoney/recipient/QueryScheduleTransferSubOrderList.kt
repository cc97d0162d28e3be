package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferSubOrderListReq

/**
 * Calls [SendMoneyApiService.queryScheduleTransferSubOrderListV2] for the given page and task.
 */
suspend fun queryScheduleTransferSubOrderList(pageNum: Int, taskNo: String) =
    ScheduleTransferSubOrderListReq()
        .apply {
            // Both fields are set inside apply, so the request is complete before being passed to
            // the service.
            this.pageNum = pageNum
            setTaskNo(taskNo)
        }
        .let { SendMoneyApis.sendMoneyService.service.queryScheduleTransferSubOrderListV2(it) }
