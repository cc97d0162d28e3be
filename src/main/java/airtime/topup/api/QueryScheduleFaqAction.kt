/*
 * Fetches the schedule top-up FAQ from the shared airtime service and returns its response.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun QueryScheduleFaqAction() =
    (AirtimeServiceHolder.airtimeService.service as IAirtimeService).queryScheduleFaqResp()
