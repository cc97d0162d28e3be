/*
 * Requests the R2C share history from the shared airtime service using the given history request.
 * As a suspend function type, it can be used wherever a suspend lambda is expected.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.airtime.network.IAirtimeService
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import app.airtime.AirtimeServiceHolder

internal class R2CShareHistoryAction(private val request: HistoryOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return (AirtimeServiceHolder.instance.service as IAirtimeService).getR2CShareHistory(request)
    }
}
