package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

/**
 * Makes the same call as queryCashInDetailNew and adds no retry logic of its own.
 */
suspend fun queryCashInDetailNewRetry(orderNo: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryCashInDetailNew(orderNo)
}
