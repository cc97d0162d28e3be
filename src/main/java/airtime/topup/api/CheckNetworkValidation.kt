/*
 * Submits a schedule top-up request to the airtime service's network validation check, and wraps
 * that call as a no-argument suspend block.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.network.IAirtimeService

suspend fun checkNetworkValidation(request: AddScheduleTopUpTaskReq): Any? {
    return (AirtimeServiceHolder.airtimeService.service as IAirtimeService).checkNetworkValidation(request)
}

/**
 * The checkNetworkValidation request as a suspend block for the view-model launchers.
 */
class CheckNetworkValidation(private val request: AddScheduleTopUpTaskReq) : suspend () -> Any? {
    /**
     * Every invocation sends a new request built from the same captured request object.
     */
    override suspend fun invoke(): Any? = checkNetworkValidation(request)
}
