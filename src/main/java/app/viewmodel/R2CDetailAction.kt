/*
 * Fetches R2C order details for an order number, which may be null and is passed straight to the
 * airtime service.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.airtime.network.IAirtimeService
import app.airtime.AirtimeServiceHolder

internal class R2CDetailAction(private val orderNo: String?) {
    suspend fun run(): Any {
        return (AirtimeServiceHolder.instance.service as IAirtimeService).getR2CDetailMvvm(orderNo)
    }
}
