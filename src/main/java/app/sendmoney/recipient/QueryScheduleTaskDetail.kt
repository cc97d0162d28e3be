package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.queryScheduleTaskDetail].
 */
suspend fun queryScheduleTaskDetail(taskNo: String) =
    SendMoneyApis.sendMoneyService.service.queryScheduleTaskDetail(taskNo)

/**
 * The queryScheduleTaskDetail request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryScheduleTaskDetail(private val taskNo: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryScheduleTaskDetail(taskNo)
}
