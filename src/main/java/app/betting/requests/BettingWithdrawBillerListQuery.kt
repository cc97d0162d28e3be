package app.betting.requests

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

internal suspend fun getBettingWithdrawBillerList(): Any? {
    // The string argument is fixed, so callers cannot choose it.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .getBettingWithdrawBillerList("1")
}

/**
 * The getBettingWithdrawBillerList request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class BettingWithdrawBillerListQuery(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getBettingWithdrawBillerList()
}
