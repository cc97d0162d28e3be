/*
 * Fetches the scheduled top-up configuration from the shared airtime service and returns its
 * response.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun QueryScheduleTopUpConfigAction() =
    (AirtimeServiceHolder.airtimeService.service as IAirtimeService)
        .queryScheduleTopUpConfigInfo()
