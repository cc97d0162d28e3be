package app.network.requests

import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as PayApiHolder
import kotlin.coroutines.Continuation

/**
 * Always sends the literal 2; callers cannot choose a different value.
 */
suspend fun queryCashBoxTrialCash(): Any? = (PayApiHolder.instance.payService as PayApiService).queryCashBoxTrialCash(2)

/**
 * The queryCashBoxTrialCash request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryCashBoxTrialCash(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryCashBoxTrialCash()
}
