package app.payment

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * The cast expects payApiService to be a PayApiService; otherwise it throws ClassCastException.
 */
suspend fun queryBankListCoroutine() =
    (ApiServiceHolder.apiClient.payApiService as PayApiService).queryBankListMvvm(
        QueryBankListReq(7, 0)
    )
