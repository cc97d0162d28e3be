/*
 * Sends the wrapped AddAutoRenewTaskReq through the teller API service's addScheduleTask and
 * returns its untyped result to the suspending caller.
 */
package app.bundle

import com.galviza.jalrevo.teller.bean.AddAutoRenewTaskReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

class AddScheduleTaskCall(
    private val request: AddAutoRenewTaskReq,
) {
    suspend fun call(): Any? {
        val apiService = TellerApiHolder.apiClient.service as IApiTellerService
        return apiService.addScheduleTask(request)
    }
}
