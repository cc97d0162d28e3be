/*
 * Fetches the remark text for scheduled top-up items from the shared airtime service.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun QueryScheduleTopUpItemRemarkAction() =
    (AirtimeServiceHolder.airtimeService.service as IAirtimeService)
        .queryScheduleTopUpItemRemark()
