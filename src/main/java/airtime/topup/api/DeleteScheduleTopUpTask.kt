/*
 * Builds a delete request for one scheduled top-up task and sends it to the airtime service.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.req.DeleteScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun deleteScheduleTopUpTask(taskId: String): Any? {
    val service = AirtimeServiceHolder.airtimeService.service as IAirtimeService
    // Only the id and isDelete fields are set on the request.
    val request = DeleteScheduleTopUpTaskReq().apply {
        id = taskId
        isDelete = 1
    }
    return service.deleteScheduleTask(request)
}
