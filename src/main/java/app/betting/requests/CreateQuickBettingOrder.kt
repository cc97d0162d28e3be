package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.CreateQucikBettingOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService

/**
 * Returns a suspend block; the quick order is created only when invoked.
 */
fun createQuickBettingOrder(requestBean: CreateQucikBettingOrderReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).createQuickBettingOrder(requestBean)
    }
