package app.betting.requests

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

internal suspend fun disableBettingAutoRenewalPopup(): Any? {
    // Takes no input and returns the untyped response as it is.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .disableBettingAutoRenewalPopup()
}

/**
 * The disableBettingAutoRenewalPopup request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class BettingAutoRenewalPopupDisable(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = disableBettingAutoRenewalPopup()
}
