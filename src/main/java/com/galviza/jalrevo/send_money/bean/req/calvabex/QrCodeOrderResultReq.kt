package com.galviza.jalrevo.send_money.bean.req.calvabex

/**
 * Description 查询支付结果
 */
data class QrCodeOrderResultReq(
    val orderId : String?
)
