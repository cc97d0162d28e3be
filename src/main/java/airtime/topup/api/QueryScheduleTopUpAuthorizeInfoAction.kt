/*
 * Fetches the authorization info of a scheduled top-up for the given order number from the airtime
 * service.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun QueryScheduleTopUpAuthorizeInfoAction(orderNo: String) =
    (AirtimeServiceHolder.airtimeService.service as IAirtimeService)
        .queryScheduleTopUpAuthorizeInfo(
            orderNo
        )
