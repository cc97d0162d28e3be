package teller.flow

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
