package app.betting.requests

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun queryQuickBetHome(): Any? {
    // Returns the raw response untyped, so callers must cast it themselves.
    return (TellerApiHolder.apiClient.service as IApiTellerService).queryQuickBetHome()
}
