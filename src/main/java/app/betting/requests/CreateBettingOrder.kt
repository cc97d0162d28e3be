package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService

/**
 * Returns the order call as a suspend block invoked by the caller.
 */
fun createBettingOrder(requestBean: CreateBettingOrderReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).createBettingOrder(requestBean)
    }
