/*
 * Fetches one order's detail from the teller service, choosing the endpoint by order type code.
 */
package teller.flow

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

class OrderDetailFetcher(private val orderType: String, private val orderId: String) {
    suspend operator fun invoke(): CommonBeanResult<*> {
        val apiService = TellerApiHolder.apiClient.service as IApiTellerService
        val type = orderType
        val id = orderId
        // Three codes route to betting detail, "v5" to gift card, "34" to data bundle with an
        // empty second argument, and anything else to the general lookup; for example, "p2" calls
        // getBettingOrderDetailByNew(id).
        return when {
            type == "96" || type == "p2" || type == "r8" -> 
                apiService.getBettingOrderDetailByNew(id)
            type == "v5" -> 
                apiService.getOrderDetailByGiftCard(id)
            type == "34" -> 
                apiService.getOrderDetailByDataBundle(id, "")
            else -> 
                apiService.getOrderDetailByNew(id)
        }
    }
}
