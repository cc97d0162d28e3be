package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

/**
 * This takes no arguments. The raw response is returned as Any for callers to cast.
 */
suspend fun ignoreAutoTopupPopup(): Any? {
    return (AirtimeServiceHolder.airtimeService.service as IAirtimeService).ignoreAutoTopupPopu()
}
