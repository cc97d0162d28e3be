/*
 * Asks the shared teller API client for an order's parameters by order number and product code,
 * always adding the fixed third argument "04".
 */
package airtime.topup.api

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun queryOrderParamsCoroutine(
    orderNo: String,
    productCode: String
): Any? {
    val apiClient = TellerApiHolder.apiClient
    return (apiClient.service as IApiTellerService).queryOrderParamsWithCode(
        orderNo, productCode, "04"
    )
}
