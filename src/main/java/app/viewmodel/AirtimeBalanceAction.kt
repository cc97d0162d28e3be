/*
 * Fetches the airtime balance for one phone number and product by calling the shared airtime
 * service from a coroutine.
 */
package app.viewmodel

import com.galviza.jalrevo.airtime.network.IAirtimeService
import app.airtime.AirtimeServiceHolder

internal class AirtimeBalanceAction(private val phoneNo: String, private val productId: String) {
    suspend fun run(): Any? {
        // The cast throws ClassCastException if the holder's service does not implement
        // IAirtimeService; the service result is returned unchanged.
        return (AirtimeServiceHolder.instance.service as IAirtimeService)
            .getAirtimeBalance(phoneNo, productId)
    }
}
