package com.galviza.jalrevo.send_money.bean.req.calvabex

/**
 * Description 乘车码生成
 */
data class GetQrCodeReq(
    val qrCode: String? = null,
    val forceNew: Boolean = false,
)
