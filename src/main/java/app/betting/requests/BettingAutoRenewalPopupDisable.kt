package app.betting.requests

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun disableBettingAutoRenewalPopup(): Any? {
    // Takes no input and returns the untyped response as it is.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .disableBettingAutoRenewalPopup()
}
