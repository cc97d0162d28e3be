package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.queryScheduleTransferRunningList].
 */
suspend fun queryScheduleTransferRunningList() =
    SendMoneyApis.sendMoneyService.service.queryScheduleTransferRunningList()

/**
 * The queryScheduleTransferRunningList request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryScheduleTransferRunningList(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryScheduleTransferRunningList()
}
