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
 * The biller list request as a suspend block for the view-model launchers; type is the biller list
 * type the service takes. The second argument is the unused completion of the compiled form.
 */
class BettingWithdrawBillerListQuery(private val type: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (TellerApiHolder.apiClient.service as IApiTellerService).getBettingWithdrawBillerList(type.toString())
}
