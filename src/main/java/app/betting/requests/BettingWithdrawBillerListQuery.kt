package app.betting.requests

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun getBettingWithdrawBillerList(): Any? {
    // The string argument is fixed, so callers cannot choose it.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .getBettingWithdrawBillerList("1")
}
