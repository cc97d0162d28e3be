package teller.flow

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import teller.api.TellerApiHolder

/**
 * 查询订单确认信息
 */

suspend fun createOrderConfirmQuery(req: CreateTellerOrderReq) =
    TellerApiHolder.apiClient.service.queryOrderInfoConfirm(
        req.customerId ,
        req.paymentItemId,
        req.billerName,
        req.businessAmount.toString()
    )

/**
 * The createOrderConfirmQuery request as a suspend block for the view-model launchers. The last
 * argument is the unused completion of the compiled form.
 */
class CreateOrderConfirmQuery(private val req: CreateTellerOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createOrderConfirmQuery(req)
}
