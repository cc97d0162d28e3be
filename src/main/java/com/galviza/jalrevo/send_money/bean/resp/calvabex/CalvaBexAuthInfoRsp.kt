package com.galviza.jalrevo.send_money.bean.resp.calvabex

/**
 * 获取乘客认证信息 返回体
 */
data class CalvaBexAuthInfoRsp(
    val authStatus: Int? = null
)
