package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder
import kotlin.coroutines.Continuation

/**
 * The same endpoint is also called by the Retry and Alt variants.
 */
suspend fun queryCashInDetailNew(orderNo: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryCashInDetailNew(orderNo)
}

/**
 * The queryCashInDetailNew request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryCashInDetailNew(private val orderNo: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryCashInDetailNew(orderNo)
}
