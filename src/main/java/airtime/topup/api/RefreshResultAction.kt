package airtime.topup.api

import kotlin.coroutines.Continuation
import app.airtime.AirtimeServiceHolder

/**
 * Refresh goes through the group-purchase detail endpoint, not airtimeOrderDetail.
 */
suspend fun refreshResult(orderId: String): Any? = AirtimeServiceHolder.getService().airtimeGroupPurchaseOrderDetail(orderId)

/**
 * The refreshResult request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class RefreshResultAction(private val orderId: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = refreshResult(orderId)
}
