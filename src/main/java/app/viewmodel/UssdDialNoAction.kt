/*
 * Fetches the USSD dial number from the shared airtime service. It takes no input.
 */
package app.viewmodel

import com.galviza.jalrevo.airtime.network.IAirtimeService
import app.airtime.AirtimeServiceHolder

internal class UssdDialNoAction {
    suspend fun run(): Any? {
        return (AirtimeServiceHolder.instance.service as IAirtimeService).getUSSDDialNo()
    }
}
