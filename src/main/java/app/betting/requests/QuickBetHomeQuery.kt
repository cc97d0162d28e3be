package app.betting.requests

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

internal suspend fun queryQuickBetHome(): Any? {
    // Returns the raw response untyped, so callers must cast it themselves.
    return (TellerApiHolder.apiClient.service as IApiTellerService).queryQuickBetHome()
}

/**
 * The queryQuickBetHome request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QuickBetHomeQuery(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryQuickBetHome()
}
