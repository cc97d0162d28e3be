package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.api.AccountApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResult

/**
 * Account requests as flows of ApiResult: one Success with the response, or one Failure with the
 * server's message.
 */
class FlowApi private constructor() {

    /** The auto-transfer config request; the server's config goes into AutoTransferResp.result. */
    fun getAutoTransferConfig(): Flow<ApiResult<AutoTransferResp>> = flow {
        val resp = (ApiServiceHolder.instance.accountApiService as AccountApiService).getAutoTransferConfig()
        if (resp.isSuccess) {
            emit(ApiResult.Success(AutoTransferResp(resp.data)))
        } else {
            emit(ApiResult.Failure(resp.respMsg))
        }
    }

    companion object {
        private val instance = FlowApi()

        @JvmStatic
        fun getInstance(): FlowApi = instance
    }
}
