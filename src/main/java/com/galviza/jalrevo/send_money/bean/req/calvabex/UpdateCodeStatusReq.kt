package com.galviza.jalrevo.send_money.bean.req.calvabex

/**
 * Description 乘车码状态修改
 */
data class UpdateCodeStatusReq(
    val codeStatus: Int? = null,
    val token: String? = null,
    val blackBox: String? = null
)
