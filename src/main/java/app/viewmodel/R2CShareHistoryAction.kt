package app.viewmodel

import com.galviza.jalrevo.airtime.network.IAirtimeService
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import app.airtime.AirtimeServiceHolder

internal class R2CShareHistoryAction(private val request: HistoryOrderReq) {
    suspend fun run(): Any {
        // The shared service is cast each call, so a different service type throws
        // ClassCastException.
        return (AirtimeServiceHolder.instance.service as IAirtimeService).getR2CShareHistory(request)
    }
}
