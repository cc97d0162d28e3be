package com.galviza.jalrevo.send_money.bean.resp.calvabex

/**
 * Reuses the order type nested in CalvaBexQrCodeRsp; callers must handle a null order.
 */
data class CalvaBexQrCodePollOrderRsp(
    val qrCodeOrderDTO: CalvaBexQrCodeRsp.QrCodeOrderDTO? = null
)
