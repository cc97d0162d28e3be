package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

/**
 * The same endpoint is also called by the Retry and Alt variants.
 */
suspend fun queryCashInDetailNew(orderNo: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryCashInDetailNew(orderNo)
}
