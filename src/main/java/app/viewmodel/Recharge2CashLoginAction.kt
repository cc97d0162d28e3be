package app.viewmodel

import com.galviza.jalrevo.airtime.bean.req.MTNLoginReq
import com.galviza.jalrevo.airtime.network.IAirtimeService
import app.airtime.AirtimeServiceHolder

internal class Recharge2CashLoginAction(private val request: MTNLoginReq) {
    suspend fun run(): Any {
        // The holder's service is cast on every call, so a service of another type throws
        // ClassCastException.
        return (AirtimeServiceHolder.instance.service as IAirtimeService).recharge2CashLoginMvvm(request)
    }
}
