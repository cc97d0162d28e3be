/*
 * Fetches the scheduled top-up list for a biller; a null biller throws NullPointerException before
 * any call.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun QueryScheduleListAction(biller: String?) =
    (AirtimeServiceHolder.airtimeService.service as IAirtimeService).queryScheduleList(biller!!)
