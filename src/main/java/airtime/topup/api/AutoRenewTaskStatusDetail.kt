/*
 * Fetches the auto-renew task status detail for one task id from the airtime service.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun autoRenewTaskStatusDetail(taskId: String): Any? {
    return (AirtimeServiceHolder.airtimeService.service as IAirtimeService).getAutoRenewTaskStatusDetail(taskId)
}
