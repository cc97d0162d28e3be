/*
 * Submits an R2C order request through the shared airtime service. Because it implements a suspend
 * function type, it can be passed wherever a suspend lambda is expected.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.airtime.bean.req.R2CCreateOrderReq
import com.galviza.jalrevo.airtime.network.IAirtimeService
import app.airtime.AirtimeServiceHolder

internal class CreateR2COrderAction(private val request: R2CCreateOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The request given to the constructor is forwarded as is, and the service's result is
        // returned untyped.
        return (AirtimeServiceHolder.instance.service as IAirtimeService).createR2COrder(request)
    }
}
