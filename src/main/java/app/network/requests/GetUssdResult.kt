package app.network.requests

import com.galviza.jalrevo.core.bean.req.USSDFundResultReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as PayApiHolder

/**
 * Passes ussdResultReq unchanged to getUSSDResultNew on payService.
 */
suspend fun getUssdResult(ussdResultReq: USSDFundResultReq): Any? {
    return (PayApiHolder.instance.payService as PayApiService).getUSSDResultNew(ussdResultReq)
}
