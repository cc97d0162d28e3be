package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.api.AccountApiService
import kotlin.coroutines.Continuation

/** Resolves an order number from a pay id. */
internal suspend fun queryOrderNoByPayId(payId: String): Any? {
    // Returns the raw service result; a wrong service type throws ClassCastException.
    return (ApiServiceHolder.ApiClient.accountApiService as AccountApiService)
        .queryOrderNoByPayIdForMVVM(payId)
}

/**
 * The queryOrderNoByPayId request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryOrderNoByPayId(private val payId: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryOrderNoByPayId(payId)
}
