package app.betting.requests

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun queryCustomerId(customerNumber: String, customerName: String): Any? {
    // Both values are passed as given, and the raw untyped response is returned.
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .queryCustomerIdByNew(customerNumber, customerName)
}
