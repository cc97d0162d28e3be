package app.betting.requests

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

internal suspend fun queryCustomerId(customerNumber: String, customerName: String): Any? {
    // Both values are passed as given, and the raw untyped response is returned.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .queryCustomerIdByNew(customerNumber, customerName)
}

/**
 * The queryCustomerId request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CustomerIdQuery(private val customerNumber: String, private val customerName: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryCustomerId(customerNumber, customerName)
}
