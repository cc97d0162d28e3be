package app.network.requests

import com.galviza.jalrevo.core.bean.req.USSDFundResultReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as PayApiHolder
import kotlin.coroutines.Continuation

/**
 * Passes ussdResultReq unchanged to getUSSDResultNew on payService.
 */
suspend fun getUssdResult(ussdResultReq: USSDFundResultReq): Any? {
    return (PayApiHolder.instance.payService as PayApiService).getUSSDResultNew(ussdResultReq)
}

/**
 * The getUssdResult request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class GetUssdResult(private val ussdResultReq: USSDFundResultReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getUssdResult(ussdResultReq)
}
