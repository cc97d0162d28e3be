package com.galviza.jalrevo.send_money.bean.req.calvabex

/**
 * Description 获取信任令牌
 */
data class PassengerAuthReq(
    val token: String? = null
)
