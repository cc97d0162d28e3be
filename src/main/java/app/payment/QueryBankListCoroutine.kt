package app.payment

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

/**
 * The cast expects payApiService to be a PayApiService; otherwise it throws ClassCastException.
 */
suspend fun queryBankListCoroutine() =
    (ApiServiceHolder.apiClient.payApiService as PayApiService).queryBankListMvvm(
        QueryBankListReq(7, 0)
    )

/**
 * The queryBankListCoroutine request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryBankListCoroutine(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryBankListCoroutine()
}
