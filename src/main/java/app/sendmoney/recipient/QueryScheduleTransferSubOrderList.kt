package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferSubOrderListReq
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.queryScheduleTransferSubOrderListV2] for the given page and task.
 */
suspend fun queryScheduleTransferSubOrderList(pageNum: Int, taskNo: String) =
    ScheduleTransferSubOrderListReq()
        .apply {
            // Both fields are set inside apply, so the request is complete before being passed to
            // the service.
            this.pageNum = pageNum
            this.taskNo = taskNo
        }
        .let { SendMoneyApis.sendMoneyService.service.queryScheduleTransferSubOrderListV2(it) }

/**
 * The queryScheduleTransferSubOrderList request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryScheduleTransferSubOrderList(private val pageNum: Int, private val taskNo: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryScheduleTransferSubOrderList(pageNum, taskNo)
}
