package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder
import kotlin.coroutines.Continuation

/**
 * Makes the same call as queryCashInDetailNew and adds no retry logic of its own.
 */
suspend fun queryCashInDetailNewRetry(orderNo: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryCashInDetailNew(orderNo)
}

/**
 * The queryCashInDetailNewRetry request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryCashInDetailNewRetry(private val orderNo: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryCashInDetailNewRetry(orderNo)
}
