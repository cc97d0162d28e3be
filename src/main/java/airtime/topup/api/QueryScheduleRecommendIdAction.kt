/*
 * Asks the shared airtime service for a schedule recommendation ID matching the given biller and
 * product code.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun QueryScheduleRecommendIdAction(
    biller: String,
    productCode: String
) =
    (AirtimeServiceHolder.airtimeService.service as IAirtimeService)
        .queryScheduleRecommendIdByBillerId(biller, productCode)
