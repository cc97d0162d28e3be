package com.galviza.jalrevo.send_money.bean.req.calvabex

/**
 * Description 发起乘车码后状态轮询结果入参
 */
data class GetQrCodePollOrderReq(
    val orderId : String?
)
