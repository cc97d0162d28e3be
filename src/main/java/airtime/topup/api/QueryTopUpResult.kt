package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import kotlin.coroutines.Continuation

/**
 * Queries the top-up order again for its latest result.
 */
suspend fun queryTopUpResult(orderNo: String?): Any? = AirtimeServiceHolder.getService().airtimeOrderDetail(orderNo)

/**
 * The queryTopUpResult request as a suspend block for the view-model launchers. The last argument
 * is the unused completion of the compiled form.
 */
class QueryTopUpResult(private val orderNo: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryTopUpResult(orderNo)
}
