package app.home.fetch

import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder
import kotlin.coroutines.Continuation

/**
 * Both arguments are nullable and forwarded unchanged to the pay service.
 */
suspend fun cashInOrderDetailRequest(orderNo : String?, orderType : String?) = (ApiServiceHolder.instance.payApiService as PayApiService).getCashInOrderDetail(orderNo, orderType)

/**
 * The cashInOrderDetailRequest request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CashInOrderDetailRequest(private val orderNo: String?, private val orderType: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = cashInOrderDetailRequest(orderNo, orderType)
}
