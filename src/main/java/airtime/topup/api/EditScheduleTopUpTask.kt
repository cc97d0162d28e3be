/*
 * Sends an edited schedule top-up request to the airtime service and returns the untyped response.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.req.EditScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun editScheduleTopUpTask(request: EditScheduleTopUpTaskReq): Any? {
    return (AirtimeServiceHolder.airtimeService.service as IAirtimeService).editScheduleTask(request)
}
