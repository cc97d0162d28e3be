/*
 * Sends a Recharge2Cash login request through the shared airtime service. Implementing a suspend
 * function type lets instances be passed as suspend lambdas.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.airtime.bean.req.MTNLoginReq
import com.galviza.jalrevo.airtime.network.IAirtimeService
import app.airtime.AirtimeServiceHolder

internal class Recharge2CashLoginAction(private val request: MTNLoginReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return (AirtimeServiceHolder.instance.service as IAirtimeService).recharge2CashLoginMvvm(request)
    }
}
