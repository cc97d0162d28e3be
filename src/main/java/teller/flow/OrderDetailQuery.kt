/*
 * Fetches an order's detail, choosing the teller endpoint by transType: betting, gift-card and
 * data-bundle codes get their own calls, and any other code gets the general one.
 */
package teller.flow

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

suspend fun OrderDetailQuery(
    transType: String,
    orderNo: String
): CommonBeanResult<*> {
    // Matching is exact and case-sensitive, so "P2" falls through to getOrderDetailByNew; the
    // data-bundle call also passes the fixed "TRADE_RESULT".
    return if ("96" == transType || "p2" == transType || "r8" == transType) {
        // betting
        (TellerApiHolder.apiClient.service as IApiTellerService).getBettingOrderDetailByNew(orderNo)
    } else if ("v5" == transType) {
        (TellerApiHolder.apiClient.service as IApiTellerService).getOrderDetailByGiftCard(orderNo)
    } else if ("34" == transType) {
        (TellerApiHolder.apiClient.service as IApiTellerService).getOrderDetailByDataBundle(orderNo, "TRADE_RESULT")
    } else {
        (TellerApiHolder.apiClient.service as IApiTellerService).getOrderDetailByNew(orderNo)
    }
}
