package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.queryScheduleTransferList] for the given page.
 */
suspend fun queryScheduleTransferList(pageNum: Int) =
    CommonListReq()
        .apply { this.pageNum = pageNum }
        .let { SendMoneyApis.sendMoneyService.service.queryScheduleTransferList(it) }

/**
 * The queryScheduleTransferList request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryScheduleTransferList(private val pageNum: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryScheduleTransferList(pageNum)
}
