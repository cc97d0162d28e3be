/*
 * Sends a scheduled top-up task request to the airtime service and returns its response untyped,
 * as Any?.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun addScheduleTopUpTask(request: AddScheduleTopUpTaskReq): Any? {
    return (AirtimeServiceHolder.airtimeService.service as IAirtimeService).addScheduleTask(request)
}
